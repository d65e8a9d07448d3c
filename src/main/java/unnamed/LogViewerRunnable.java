/*
 * Runs one of two deferred actions on the debug log viewer, chosen by kind.
 */
package unnamed;

import android.text.Layout;

import com.obvono.common.util.CollectLogTask;
import com.obvono.learningtools.ui.activity.DebugLogViewerActivity;

/**
 * The log viewer's deferred work: kind 0 scrolls the log to its end, kind 1 starts collecting the log.
 */
public final class LogViewerRunnable implements Runnable {
    public final DebugLogViewerActivity activity;
    public final int kind;

    public LogViewerRunnable(DebugLogViewerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 scrolls, not only 0.
        if (kind == 1) {
            new CollectLogTask(activity).execute();
            return;
        }
        // The layout is null before the view has been laid out, and then no scroll happens.
        Layout layout = activity.logView.getLayout();
        if (layout != null) {
            // The top of the line past the last gives the full text height; 1200 minus an 800 view
            // height scrolls to 400, and text shorter than the view clamps to 0.
            int bottom = layout.getLineTop(activity.logView.getLineCount()) - activity.logView.getHeight();
            activity.logView.scrollTo(0, Math.max(bottom, 0));
        }
    }
}
