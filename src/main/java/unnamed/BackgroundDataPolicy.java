/*
 * Enumerates background data policies, with UNRECOGNIZED for codes outside the known set.
 */
package unnamed;

import android.util.SparseArray;

public enum BackgroundDataPolicy {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER,
    UNRECOGNIZED;

    static {
        // Maps the numbers 0 to 4 to the first five constants in declaration order, and -1 to
        // UNRECOGNIZED.
        SparseArray<BackgroundDataPolicy> valuesMap = new SparseArray<>();
        valuesMap.put(0, DEFAULT);
        valuesMap.put(1, UNMETERED_ONLY);
        valuesMap.put(2, UNMETERED_OR_DAILY);
        valuesMap.put(3, FAST_IF_RADIO_AWAKE);
        valuesMap.put(4, NEVER);
        valuesMap.put(-1, UNRECOGNIZED);
    }
}
