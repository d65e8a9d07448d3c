/*
 * Sets one alpha on both timer texts: 0.5 when value is true and 1 otherwise. Kind 2 and every
 * other kind share this one branch, so kind does not change the effect.
 */
package unnamed;

/**
 * A change of the test info bar on the UI thread; kind 2: the test clock stopped (value true) or
 * runs again (false), which greys the clocks out or back.
 */
public final class ProgressRunnable implements Runnable {
    public final TestViews views;
    public final int kind;
    public final boolean value;

    public ProgressRunnable(TestViews views, int kind, boolean value) {
        this.views = views;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
            default: {
                float alpha = value ? 0.5f : 1f;
                // Each view is checked on its own, so a layout without one clock still updates the
                // other.
                if (views.testTimeText != null) {
                    views.testTimeText.setAlpha(alpha);
                }
                if (views.questionTimeText != null) {
                    views.questionTimeText.setAlpha(alpha);
                }
            }
        }
    }
}
