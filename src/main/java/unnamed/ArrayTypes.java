package unnamed;

import net.bytebuddy.description.type.TypeDescription;

public abstract class ArrayTypes {
    public static final TypeDescription selfType = TypeDescription.ForLoadedType.of(ArrayTypes.class);

    // Replaces the innermost element type with newElementType when it is this marker class,
    // keeping the array depth.
    public static TypeDescription remapArrayElement(TypeDescription type, TypeDescription newElementType) {
        // depth counts array dimensions, e.g. a three-dimensional array type gives depth 3 and the
        // element type found after three steps.
        int depth = 0;
        TypeDescription current = type;

        while (current.isArray()) {
            current = current.getComponentType();
            depth++;
        }

        if (current.represents(ArrayTypes.class)) {
            return TypeDescription.ArrayProjection.of(newElementType, depth);
        } else {
            // Types whose innermost element is any other class come back unchanged, including
            // non-array types.
            return type;
        }
    }
}
