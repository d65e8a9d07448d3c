/*
 * Counts down for the given time on the activity's behalf and does nothing on each tick, so the
 * interval only sets how often onTick is called.
 */
package unnamed;

import android.os.CountDownTimer;

import com.obvono.learningtools.ui.activity.DrawerActivity;

/**
 * The back-press exit window of a drawer screen: when it ends, a back press no longer exits.
 * kind 0 is the only kind.
 */
public final class ExitCountDownTimer extends CountDownTimer {
    public final DrawerActivity activity;
    public final int kind;

    public ExitCountDownTimer(DrawerActivity activity, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Clearing the activity's flag is the timer's only effect, and it happens once, when the
        // full time has passed.
        activity.exitPending = false;
    }
}
