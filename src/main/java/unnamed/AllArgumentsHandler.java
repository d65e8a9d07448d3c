package unnamed;

/**
 * Binds the all-arguments annotation.
 */
public enum AllArgumentsHandler implements AnnotationBinder {

    /**
     * The singleton instance.
     */
    INSTANCE;

    /**
     * The {@code readOnly} property of the annotation.
     */
    public static final AnnotationMethod readOnlyProperty;

    /**
     * The {@code typing} property of the annotation.
     */
    public static final AnnotationMethod typingProperty;

    /**
     * The {@code nullIfEmpty} property of the annotation.
     */
    public static final AnnotationMethod nullIfEmptyProperty;

    /*
     * Extracts the annotation properties.
     */
    static {
        // Each property must be declared exactly once on the annotation; single() fails class
        // initialization otherwise.
        DeclaredMethodList all = TypeFactory.forType(AllArgumentsAnnotation.class).declaredMethods();
        readOnlyProperty = (AnnotationMethod) ((FilterableList) ((FilterableList) all).filter(Schema.named("readOnly"))).single();
        typingProperty = (AnnotationMethod) ((FilterableList) ((FilterableList) all).filter(Schema.named("typing"))).single();
        nullIfEmptyProperty = (AnnotationMethod) ((FilterableList) ((FilterableList) all).filter(Schema.named("nullIfEmpty"))).single();
    }

    @Override
    public final Class annotationType() {
        return AllArgumentsAnnotation.class;
    }

    @Override
    public final ParameterMapping bind(TargetParameter field,
                                    LoadableAnnotation target,
                                    AdviceKind handler) {
        // Only Object or array parameters can receive all arguments; an Object parameter gets them
        // as a single Object array.
        if (!(field.getType().represents(Object.class) || field.getType().isArray())) {
            throw new IllegalStateException("Cannot use AllArguments annotation on a non-array type");
        } else if (handler.delegation && !(Boolean) ((AnnotationValue) target.getValue(readOnlyProperty)).resolve(Boolean.class)) {
            throw new IllegalStateException("Cannot define writable field access for " + field);
        }
        // For an Object parameter the element type is Object; for an array it is the array's
        // component type.
        return new AllArgumentsMapping(field.getType().represents(Object.class)
                ? GenericTypes.OBJECT
                : field.getType().componentType(), target);
    }
}
