/*
 * Logs a Timber warning naming the caller's runtime class; a null caller throws
 * NullPointerException.
 */
package unnamed;

import timber.log.Timber;

/**
 * Logs that a caller was built for a deprecated api value (ForwardingLogger accepts it).
 */
public final class ApiVersionCheck {
    private ApiVersionCheck() {
    }

    public static void logDeprecation(Object caller) {
        Timber.w("%s uses a deprecated api value", caller.getClass().getName());
    }
}
