/*
 * The ArrayList passed in is the tracker's own matchingWorkSpecIds, which its replace later clears
 * and refills.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Told by a {@link ConstraintTracker} which of its work items have their constraint met
 * (WorkConstraintsTracker).
 */
public interface ConstraintsListener {
    void reportConstraintsMet(ArrayList<String> workSpecIds);
}
