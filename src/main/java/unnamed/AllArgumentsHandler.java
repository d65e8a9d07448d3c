package unnamed;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.annotation.AnnotationDescription;
import net.bytebuddy.description.annotation.AnnotationValue;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.method.MethodList;
import net.bytebuddy.description.method.ParameterDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * Binds the all-arguments annotation.
 */
public enum AllArgumentsHandler implements Advice.OffsetMapping.Factory<Advice.AllArguments> {

    /**
     * The singleton instance.
     */
    INSTANCE;

    /**
     * The {@code readOnly} property of the annotation.
     */
    public static final MethodDescription.InDefinedShape readOnlyProperty;

    /**
     * The {@code typing} property of the annotation.
     */
    public static final MethodDescription.InDefinedShape typingProperty;

    /**
     * The {@code nullIfEmpty} property of the annotation.
     */
    public static final MethodDescription.InDefinedShape nullIfEmptyProperty;

    /*
     * Extracts the annotation properties.
     */
    static {
        // Each property must be declared exactly once on the annotation; getOnly() fails class
        // initialization otherwise.
        MethodList<MethodDescription.InDefinedShape> all = TypeDescription.ForLoadedType.of(Advice.AllArguments.class).getDeclaredMethods();
        readOnlyProperty = all.filter(ElementMatchers.named("readOnly")).getOnly();
        typingProperty = all.filter(ElementMatchers.named("typing")).getOnly();
        nullIfEmptyProperty = all.filter(ElementMatchers.named("nullIfEmpty")).getOnly();
    }

    @Override
    public final Class<Advice.AllArguments> getAnnotationType() {
        return Advice.AllArguments.class;
    }

    @Override
    public final Advice.OffsetMapping make(ParameterDescription.InDefinedShape field,
                                    AnnotationDescription.Loadable<Advice.AllArguments> target,
                                    Advice.OffsetMapping.Factory.AdviceType handler) {
        // Only Object or array parameters can receive all arguments; an Object parameter gets them
        // as a single Object array.
        if (!(field.getType().represents(Object.class) || field.getType().isArray())) {
            throw new IllegalStateException("Cannot use AllArguments annotation on a non-array type");
        } else if (handler.isDelegation() && !(Boolean) ((AnnotationValue) target.getValue(readOnlyProperty)).resolve(Boolean.class)) {
            throw new IllegalStateException("Cannot define writable field access for " + field);
        }
        // For an Object parameter the element type is Object; for an array it is the array's
        // component type. The annotation's includeSelf is not read here (false).
        return new Advice.OffsetMapping.ForAllArguments(field.getType().represents(Object.class)
                ? TypeDescription.Generic.OBJECT
                : field.getType().getComponentType(),
                (Boolean) target.getValue(readOnlyProperty).resolve(Boolean.class),
                (Assigner.Typing) target.getValue(typingProperty).load(Advice.AllArguments.class.getClassLoader()).resolve(Assigner.Typing.class),
                false,
                (Boolean) target.getValue(nullIfEmptyProperty).resolve(Boolean.class));
    }
}
