/*
 * Carries the promoted subjects together with the activity that asked for them, so a receiver can
 * ignore events meant for another screen.
 */
package unnamed;

import android.app.Activity;

import com.obvono.common.data.Subject;

import java.util.List;

/**
 * The subjects the server promotes, loaded for one screen.
 */
public final class PromoSubjectsEvent {
    public final List<Subject> promoSubjects;
    public final Activity activity;

    public PromoSubjectsEvent(List<Subject> promoSubjects, Activity activity) {
        this.promoSubjects = promoSubjects;
        this.activity = activity;
    }

    public boolean isForActivity(Activity other) {
        // Compares by reference: a recreated instance of the same activity class does not match.
        return activity == other;
    }
}
