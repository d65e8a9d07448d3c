/*
 * Seconds are whole, truncated from the clocks' milliseconds by TickTask.
 */
package unnamed;

/** Told once a second of a test's clocks, from the timer's thread. */
public interface TestTickListener {
    void onTick(boolean isTestRunning, long testTimeSeconds, long questionTimeSeconds);
}
