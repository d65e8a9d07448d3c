package unnamed;

/**
 * The JSON null of {@link JsonValue}'s tree, one shared instance.
 */
public final class JsonNullValue extends JsonValue {
    public static final JsonNullValue INSTANCE = new JsonNullValue();
}
