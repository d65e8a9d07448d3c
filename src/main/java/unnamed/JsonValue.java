package unnamed;

/**
 * A JSON element of the JSON tree that {@link JsonObject} belongs to (an object, a primitive or
 * null). Gson's JsonElement is its served form, but that one declares an abstract deepCopy() that
 * this tree's elements do not have.
 */
public abstract class JsonValue {
}
