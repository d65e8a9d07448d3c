/*
 * Fans a finished load out to the loader's listeners and hands a failure to the loader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** ConceptListLoader's handler of a load, by kind: 26 the diagnostic tests (ConceptListLoader.loadSubjectNodes). */
public final class Callback implements ResultHandler {
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompleted(Object result) {
        ConceptListLoader loader = (ConceptListLoader) this.target;
        // Loops over a copy, so a listener that adds or removes listeners while being notified
        // does not disturb the loop.
        for (ConceptListListener listener : new ArrayList<>(loader.listeners)) {
            listener.onProblemsLoaded((List) result);
        }
    }

    @Override
    public final void onError(Throwable error) {
        ((ConceptListLoader) this.target).notifyError(error);
    }
}
