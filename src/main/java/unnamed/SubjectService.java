/*
 * Sends every locally stored subject to the server and saves each subject the reply returns. It
 * then reads the promoted subjects back from the database instead of taking them from the reply.
 * The outcome is posted on the event bus with the requesting activity: a PromoSubjectsEvent on
 * success, or an ErrorEvent with the message or the unauthorized text on failure.
 */
package unnamed;

import android.app.Activity;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Subject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The tutoring subjects: brings the local ones up to date from the server (POST subjects/all with
 * what the database holds) and tells a screen which of them are promoted.
 */
public final class SubjectService {
    private final EventBus eventBus;
    private final VtApi api;
    private final LocalDatabase db;
    private final EntityTableAdapter subjects = new EntityTableAdapter(9);

    public SubjectService(EventBus eventBus, VtApi api, LocalDatabase db) {
        this.eventBus = eventBus;
        this.api = api;
        this.db = db;
    }

    public void fetchListOfPromoSubjectsForActivity(final Activity activity) {
        api.postSubjectsAllNew(db.query(subjects, null), new VtApi.Listener<List<Subject>>() {
            @Override
            public void onSuccess(List<Subject> changed) {
                // Saved before the promo query runs, so the query sees the returned values.
                for (Subject subject : changed) {
                    db.save(subjects, subject);
                }
                List<Subject> promo = new ArrayList<>();
                // Reads the whole table, so promoted subjects the server didn't return this time
                // are included; promo_enabled must equal "1".
                for (Object subject : db.query(subjects, false, "promo_enabled = ?", new String[]{"1"}, null, null, null, null)) {
                    promo.add((Subject) subject);
                }
                eventBus.post(new PromoSubjectsEvent(promo, activity));
            }
        }, new VtApi.ErrorListener() {
            @Override
            public void onError(String errorMessage) {
                eventBus.post(new ErrorEvent(activity, errorMessage));
            }

            @Override
            public void onUnauthorized() {
                // Unauthorized is turned into an ErrorEvent with a localized message, so
                // subscribers handle a single event type for failure.
                eventBus.post(new ErrorEvent(activity, activity.getString(com.obvono.learningtools.gmat.R.string.message_unauthorized)));
            }
        });
    }
}
