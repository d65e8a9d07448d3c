/*
 * Holds one load outcome: either a value with its CacheEntry and no error, or a VolleyError with
 * value and callbacks null. consumed starts false and is the only field that can change.
 */
package unnamed;

import com.android.volley.VolleyError;

public final class ResultHolder {
    public boolean consumed = false;
    public final CacheEntry callbacks;
    public final VolleyError error;
    public final Object value;

    public ResultHolder(Object loadedData, CacheEntry callbacks2) {
        this.value = loadedData;
        this.callbacks = callbacks2;
        this.error = null;
    }

    public ResultHolder(VolleyError error2) {
        this.value = null;
        this.callbacks = null;
        this.error = error2;
    }
}
