/*
 * Static helpers: a one-call JSON GET, two string-builder shortcuts and two boolean lookups over
 * argument types 1 to 3.
 */
package unnamed;

import com.obvono.common.api.VolleyRequester;
import com.obvono.common.api.VtApi;
import com.google.gson.JsonElement;

public abstract class DialogHelpers {
    /**
     * Builds a fresh requester typed to responseObjectClass on each call; results arrive through
     * the given listeners.
     */
    public static <T> void fetchJson(Class<T> responseObjectClass, String url, JsonElement params, VtApi.Listener<T> responseListener, VtApi.ErrorListener errorListener) {
        new VolleyRequester<>(responseObjectClass).get(url, params, responseListener, errorListener);
    }

    public static String concatToString(String str, Object part) {
        return new StringBuilder(str).append(part).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Types 1, 2 and 3 map to false, true, true; any other value throws NullPointerException via
     * throw null.
     */
    public static boolean isAfterFirstStep(int argumentType) {
        switch (argumentType) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Only type 3 returns true; values outside 1 to 3 throw NullPointerException.
     */
    public static boolean isThirdStep(int argumentType) {
        switch (argumentType) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Throws ClassCastException for any non-null argument and returns normally on null.
     */
    public static void assertNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }
}
