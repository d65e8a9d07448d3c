/*
 * Deferred action on a practice test fragment: run invokes one static fragment routine, chosen by
 * the action code given at construction.
 */
package unnamed;

import com.obvono.learningtools.ui.fragment.PracticeTestFragment;

public final class PracticeTestTask implements Runnable {
    public final int action;
    public final PracticeTestFragment fragment;

    public PracticeTestTask(PracticeTestFragment practiceTestFragment, int i) {
        action = i;
        fragment = practiceTestFragment;
    }

    @Override
    public final void run() {
        int i = action;
        PracticeTestFragment practiceTestFragment = fragment;
        switch (i) {
            case 0:
                PracticeTestFragment.runPageLoaded(practiceTestFragment);
                return;
            case 1:
                PracticeTestFragment.runResumeProgress(practiceTestFragment);
                return;
            // Codes 0 and 1 select page-loaded and resume handling; every other value, negatives
            // included, posts the test results.
            default:
                PracticeTestFragment.runPostTestResults(practiceTestFragment);
                return;
        }
    }
}
