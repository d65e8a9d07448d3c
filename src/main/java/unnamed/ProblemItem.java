/*
 * Holds one test list row: an immutable problem, depth and leaf flag, plus a mutable Stats object
 * that starts with zero count and zero score and is filled in later.
 */
package unnamed;

import com.obvono.common.data.Problem;

/** A row of a test list: the test, its depth in the concept tree, whether its node is a leaf, and the user's results of it. */
public final class ProblemItem {
    public final Problem problem;
    public final long depth;
    public final boolean leaf;
    /**
     * Created with each item, so callers update count and maxScore in place without a null check.
     */
    public final Stats stats = new Stats();

    /** How often the user took the test and the best score. */
    public static final class Stats {
        public int count;
        public double maxScore;
    }

    public ProblemItem(Problem problem, long depth, boolean leaf) {
        this.problem = problem;
        this.depth = depth;
        this.leaf = leaf;
    }
}
