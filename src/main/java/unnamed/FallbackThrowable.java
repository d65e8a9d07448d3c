/*
 * A throwable with a fixed message; the int argument is ignored.
 */
package unnamed;

/** The failure kept when finishing a future itself failed; it carries no stack trace. */
public final class FallbackThrowable extends Throwable {
    public FallbackThrowable(int unused) {
        super("Failure occurred while trying to finish a future.");
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Returning this without filling anything in skips the cost of capturing a stack trace.
        return this;
    }
}
