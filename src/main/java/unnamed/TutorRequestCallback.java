/*
 * Receives a successful tutor search and posts the found tutors, wrapped in an ItemListHolder, on
 * the presenter's event bus.
 */
package unnamed;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Tutor;

import java.util.List;

/** The tutors found for a subject (and zip code): posted as an ItemListHolder. */
public final class TutorRequestCallback implements VtApi.Listener<List<Tutor>> {
    public final TutorListPresenterImpl presenter;
    /**
     * subjectId, zipCode and page describe the request but onSuccess does not read them; only the
     * list reaches subscribers.
     */
    public final long subjectId;
    public final String zipCode;
    public final int page;

    public TutorRequestCallback(TutorListPresenterImpl presenter, long subjectId, String zipCode, int page) {
        this.presenter = presenter;
        this.subjectId = subjectId;
        this.zipCode = zipCode;
        this.page = page;
    }

    @Override
    public void onSuccess(List<Tutor> tutors) {
        presenter.eventBus.post(new ItemListHolder(tutors));
    }
}
