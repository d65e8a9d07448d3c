/*
 * Byte Buddy advice factory, used as the single INSTANCE, that turns a parameter annotated with
 * @Advice.Argument into an unresolved argument offset mapping. The annotation's four members are
 * looked up once in the static block. make then reads each member's value from the given
 * annotation through these keys.
 */
package unnamed;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.annotation.AnnotationDescription;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.method.MethodList;
import net.bytebuddy.description.method.ParameterDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.matcher.ElementMatcher;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * Makes the offset mapping of an {@code @Advice.Argument} parameter from the annotation's properties.
 */
public enum FieldAccessFactory implements Advice.OffsetMapping.Factory<Advice.Argument> {
    INSTANCE;

    public static final MethodDescription.InDefinedShape valueKey;
    public static final MethodDescription.InDefinedShape readOnlyKey;
    public static final MethodDescription.InDefinedShape typingKey;
    public static final MethodDescription.InDefinedShape optionalKey;

    static {
        MethodList<MethodDescription.InDefinedShape> annotationMembers = TypeDescription.ForLoadedType.of(Advice.Argument.class).getDeclaredMethods();
        ElementMatcher<MethodDescription> valueMatcher = ElementMatchers.named("value");
        MethodList<MethodDescription.InDefinedShape> members = annotationMembers;
        // getOnly requires exactly one match, so the class fails to initialise unless each name
        // matches exactly one declared member.
        valueKey = members.filter(valueMatcher).getOnly();
        readOnlyKey = members.filter(ElementMatchers.named("readOnly")).getOnly();
        typingKey = members.filter(ElementMatchers.named("typing")).getOnly();
        optionalKey = members.filter(ElementMatchers.named("optional")).getOnly();
    }

    private FieldAccessFactory() {}

    @Override
    public final Advice.OffsetMapping make(ParameterDescription.InDefinedShape descriptor, AnnotationDescription.Loadable<Advice.Argument> properties, Advice.OffsetMapping.Factory.AdviceType request) {
        // Despite its name, this variable holds whether the advice is delegated, not whether the
        // argument is writable.
        boolean writable = request.isDelegation();
        MethodDescription.InDefinedShape readOnlyKey = FieldAccessFactory.readOnlyKey;
        // Delegated advice allows only read-only arguments; a writable one makes creation throw.
        if (writable && !((Boolean) properties.getValue(readOnlyKey).resolve(Boolean.class))) {
            throw new IllegalStateException("Cannot define writable field access for " + descriptor + " when using delegation");
        }

        // The mapping gets the parameter's type, the read-only flag, the typing, the argument
        // index taken from value, and the optional flag. Typing is an enum, so its value is loaded
        // with the annotation's class loader before it can resolve to Assigner.Typing.
        return new Advice.OffsetMapping.ForArgument.Unresolved(descriptor.getType(), (Boolean) properties.getValue(readOnlyKey).resolve(Boolean.class),
                (Assigner.Typing) properties.getValue(typingKey).load(Advice.Argument.class.getClassLoader()).resolve(Assigner.Typing.class),
                (Integer) properties.getValue(valueKey).resolve(Integer.class),
                (Boolean) properties.getValue(optionalKey).resolve(Boolean.class));
    }

    @Override
    public final Class<Advice.Argument> getAnnotationType() {
        return Advice.Argument.class;
    }
}
