/*
 * Takes the met work items as their WorkSpec id strings.
 */
package unnamed;

import java.util.List;

/**
 * Told by WorkConstraintsTracker which work items have all their constraints met.
 */
public interface ConstraintsCallback {
    void onConstraintsMet(List<String> workSpecIds);
}
