package unnamed;

/**
 * The identity hash of an object as hex, as Transform.toString shows it.
 */
public final class IdentityUtil {
    private IdentityUtil() {
    }

    public static String hashString(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
