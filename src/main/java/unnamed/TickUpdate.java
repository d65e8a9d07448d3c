/*
 * Built with one tick's seconds and posted to the UI thread, it writes them as m:ss into the bar's
 * two clock views.
 */
package unnamed;

/** Shows a tick's clocks in the test's info bar (on the UI thread). */
public final class TickUpdate implements Runnable {
    public final TestViews views;
    public final long testSeconds;
    public final long questionSeconds;

    public TickUpdate(TestViews views, long testSeconds, long questionSeconds) {
        this.views = views;
        this.testSeconds = testSeconds;
        this.questionSeconds = questionSeconds;
    }

    @Override
    public void run() {
        // Either view is null on a screen without the bar, and is then skipped.
        if (views.testTimeText != null) {
            views.testTimeText.setText(TestViews.formatSeconds(testSeconds));
        }
        if (views.questionTimeText != null) {
            views.questionTimeText.setText(TestViews.formatSeconds(questionSeconds));
        }
    }
}
