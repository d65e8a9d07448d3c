/*
 * Each clock is driven by resume and pause, both of which do nothing when repeated, and is read
 * through currentMillis; Calendar's wall-clock time is the source.
 */
package unnamed;

import java.util.Calendar;

/**
 * The clock of a test or of one of its questions, in milliseconds: the time gathered while paused
 * plus, while running, the time since startTime.
 */
public final class TimerState {
    /**
     * Time gathered over earlier runs; only pause adds to it.
     */
    public long elapsed;
    public long startTime;
    public boolean running;

    /** Starts counting again from now; a running clock is left as it is. */
    public void resume() {
        if (!running) {
            startTime = Calendar.getInstance().getTimeInMillis();
            running = true;
        }
    }

    /** Stops counting, keeping the time gathered so far. */
    public void pause() {
        if (running) {
            long now = Calendar.getInstance().getTimeInMillis();
            elapsed += now - startTime;
            startTime = now;
            running = false;
        }
    }

    public long currentMillis() {
        // For example, with elapsed 5000, a start at 1000 and now 4000, a running clock reads 8000
        // and a paused one reads 5000.
        return running ? elapsed + Calendar.getInstance().getTimeInMillis() - startTime : elapsed;
    }
}
