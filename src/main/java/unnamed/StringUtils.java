/*
 * Static string check; null and "" are empty, while a blank " " counts as not empty.
 */
package unnamed;

/**
 * String checks (DialogDismissHandler).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
