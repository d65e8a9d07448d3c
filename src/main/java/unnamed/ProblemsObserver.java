/*
 * Adds query rows to a caller-supplied list across onNext batches and, on completion, hands the
 * whole list to every ConceptListLoader listener. Errors go to the loader's notifyError, and kind
 * is kept with the observer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Collects the rows of a ConceptListLoader query, by kind: 0 the cards of a problem (loadItems), told to the
 * listeners through onProblemQuestionsLoaded.
 */
public final class ProblemsObserver extends Subscriber {
    public final ConceptListLoader loader;
    public final List collected;
    public final int kind;

    public ProblemsObserver(ConceptListLoader loader, List collected, int kind) {
        this.loader = loader;
        this.collected = collected;
        this.kind = kind;
    }

    @Override
    public final void onNext(Object rows) {
        this.collected.addAll((List) rows);
    }

    @Override
    public final void onCompleted() {
        // Listeners are called directly on the thread that completes the stream, over a copy of
        // the list, so changes to it during the loop do not affect who is told.
        for (ConceptListListener listener : new ArrayList<>(this.loader.listeners)) {
            listener.onProblemQuestionsLoaded(this.collected);
        }
    }

    @Override
    public final void onError(Throwable error) {
        this.loader.notifyError(error);
    }
}
