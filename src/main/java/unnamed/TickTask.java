/*
 * Run by the session's Timer; each run reads the session's clocks and hands them to every
 * listener.
 */
package unnamed;

import java.util.TimerTask;

/** The one-second tick of a test: tells its listeners whether it runs and both clocks in seconds. */
public final class TickTask extends TimerTask {
    public final TestSession session;

    public TickTask(TestSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        TimerState question = session.currentTimer();
        long testSeconds = session.testTimer.currentMillis() / 1000L;
        // Division truncates, so 1999 ms reads as 1 second; with no question shown, the question
        // time is 0.
        long questionSeconds = question == null ? 0L : question.currentMillis() / 1000L;
        for (TestTickListener listener : session.listeners) {
            listener.onTick(session.testTimer.running, testSeconds, questionSeconds);
        }
    }
}
