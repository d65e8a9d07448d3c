package unnamed;

/**
 * Static helpers the app's classes call.
 */
public final class HtmlUtil {
    private HtmlUtil() {
    }

    /**
     * (a - t) * from + to: with a = 1, the blend of from and to by t when to is already scaled by
     * t (CradleShape: the cradle's vertical offset between its radius and its set offset).
     */
    public static float interpolate(float a, float t, float from, float to) {
        return (a - t) * from + to;
    }

    /**
     * Whether an annotation value's state (1 undefined, 2 unresolved, 3 resolved) is resolved
     * (MatcherValue).
     */
    public static boolean isFullySpecific(int state) {
        return state == 3;
    }
}
