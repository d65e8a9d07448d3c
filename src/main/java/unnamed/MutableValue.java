package unnamed;

import org.json.JSONObject;

/**
 * Holds an index and a value; toJsonObject() returns the value when it is a
 * JSONObject, otherwise a new empty one.
 */
public final class MutableValue {
  public final int index;
  public Object value;

  public MutableValue(int index) {
    this.index = index;
  }

  public final JSONObject toJsonObject() {
    // A fresh empty object is not stored back into value, so changes to it are lost.
    return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
  }
}
