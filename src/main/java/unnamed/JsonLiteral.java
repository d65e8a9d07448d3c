package unnamed;

/**
 * A JSON primitive of {@link JsonValue}'s tree: a boolean, a number or a string. Equal values give
 * equal literals, so objects with the same members compare equal.
 */
public final class JsonLiteral extends JsonValue {
    public final Object value;

    public JsonLiteral(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof JsonLiteral && value.equals(((JsonLiteral) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
