/*
 * A constants-only class with a private constructor; mode is the compile-time constant 0.
 */
package unnamed;

/** Constants of the feedback types; ProblemHelper reads mode (a class-initialisation read). */
public final class FeedbackConstants {
    public static final int mode = 0;

    private FeedbackConstants() {
    }
}
