/*
 * Receives a pair of problem lists and passes both halves to every listener of the target loader;
 * an error goes to the loader's notifyError instead. kind is stored, but neither callback reads
 * it.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * ConceptListLoader's handler of a subject's problem lists, by kind: 0 the lists by concept and the others
 * (MultiCallback kind 7) for the flashcard and practice test lists.
 */
public final class SubjectResultHandler implements ResultHandler {
    public final int kind;
    public final Object target;

    public SubjectResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompleted(Object result) {
        // result must be a Pair; its first and second are passed on as lists without a check.
        Pair lists = (Pair) result;
        ConceptListLoader loader = (ConceptListLoader) this.target;
        // Iterating a copy lets a listener add or remove itself during its callback without
        // breaking the loop.
        for (ConceptListListener listener : new ArrayList<>(loader.listeners)) {
            listener.onConceptProblemsLoaded((List) lists.first, (List) lists.second);
        }
    }

    @Override
    public final void onError(Throwable error) {
        ((ConceptListLoader) this.target).notifyError(error);
    }
}
