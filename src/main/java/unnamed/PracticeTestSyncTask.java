/*
 * Runnable that updates a PracticeTestFragment after a sync attempt, reading the fragment from the
 * listener's host each time it runs.
 */
package unnamed;

import android.widget.TextView;

import com.obvono.common.util.DateUtil;
import com.obvono.learningtools.ui.fragment.PracticeTestFragment;
import timber.log.Timber;

/**
 * Mode 0 reports a finished sync, and any other mode reports an unauthorized user. Both require
 * listener.host to be a PracticeTestFragment.
 */
public final class PracticeTestSyncTask implements Runnable {
    public final int mode;
    public final SyncListener2 fragment;

    public PracticeTestSyncTask(SyncListener2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SyncListener2 listener = this.fragment;
        switch (this.mode) {
            case 0:
                // Logs the current time through Timber, then closes the progress dialog before
                // starting test initialization on the fragment.
                Object[] args = new Object[]{DateUtil.nowToDebugStr()};
                Timber.d("%s sync complete", args);
                PracticeTestFragment fragment1 = (PracticeTestFragment) listener.host;
                fragment1.hideProgressDialog();
                PracticeTestFragment.runInitializeTest(fragment1);
                break;
            default:
                // Closes the dialog and writes a fixed message into the empty-practice view
                // instead of starting the test.
                PracticeTestFragment fragment2 = (PracticeTestFragment) listener.host;
                fragment2.hideProgressDialog();
                ((TextView) fragment2.viewBinding.emptyPractice).setText("User unauthorized");
                break;
        }
    }
}
