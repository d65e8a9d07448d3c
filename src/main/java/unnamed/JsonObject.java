/*
 * JSON object node backed by Gson's insertion-ordered tree map from property names to values.
 * Equality and hash depend only on those entries.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObject extends JsonValue {
  public final LinkedTreeMap entries = new LinkedTreeMap();

  @Override
  public final boolean equals(Object o) {
    return (o == this) || (o instanceof JsonObject
        && ((JsonObject) o).entries.equals(entries));
  }

  @Override
  public final int hashCode() {
    return entries.hashCode();
  }

  public final void put(String property, JsonValue value) {
    // A null value is stored as the shared null node. So get returns that node for a property set
    // to null, and returns null only for a key that is absent.
    entries.put(property, value == null ? JsonNullValue.INSTANCE : value);
  }

  public final void putBoolean(String property, Boolean value) {
    put(property, value == null ? JsonNullValue.INSTANCE : new JsonLiteral(value));
  }

  public final void putNumber(String property, Number value) {
    put(property, value == null ? JsonNullValue.INSTANCE : new JsonLiteral(value));
  }

  public final void putString(String property, String value) {
    put(property, value == null ? JsonNullValue.INSTANCE : new JsonLiteral(value));
  }

  public final JsonValue get(String property) {
    return (JsonValue) entries.get(property);
  }
}
