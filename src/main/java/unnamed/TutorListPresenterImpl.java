/*
 * Holds the event bus and API client shared by the tutor search callbacks, which post their
 * results and errors through eventBus.
 */
package unnamed;

import com.obvono.common.api.VtApi;

import org.greenrobot.eventbus.EventBus;

/** Searches the tutors; the callbacks answer on the event bus (ItemListHolder or ErrorEvent). */
public final class TutorListPresenterImpl implements TutorListPresenter {
    public final EventBus eventBus;
    public final VtApi tutorApi;

    public TutorListPresenterImpl(EventBus eventBus, VtApi tutorApi) {
        this.eventBus = eventBus;
        this.tutorApi = tutorApi;
    }
}
