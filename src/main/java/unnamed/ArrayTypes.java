package unnamed;

public abstract class ArrayTypes {
    public static final Config selfType = TypeFactory.fromClass(ArrayTypes.class);

    // Replaces the innermost element type with newElementType when it is this marker class,
    // keeping the array depth.
    public static Config remapArrayElement(Config type, Config newElementType) {
        // depth counts array dimensions, e.g. a three-dimensional array type gives depth 3 and the
        // element type found after three steps.
        int depth = 0;
        Config current = type;

        while (current.isArray()) {
            current = current.componentType();
            depth++;
        }

        if (current.matchesClass(ArrayTypes.class)) {
            return ArrayTypeFactory.ofDimensions(newElementType, depth);
        } else {
            // Types whose innermost element is any other class come back unchanged, including
            // non-array types.
            return type;
        }
    }
}
