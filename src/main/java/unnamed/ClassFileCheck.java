/*
 * Lists every check a class writer may ask for, each a default that does nothing, so a rule
 * overrides only the checks it restricts and rejects by throwing, as ClassConstraint throws
 * IllegalStateException.
 */
package unnamed;

/**
 * One rule of a class being written by a {@link ValidatingClassVisitor} (ByteBuddy's ValidatingClassVisitor.Constraint);
 * what a rule does not restrict is allowed.
 */
public interface ClassFileCheck {
    /**
     * Gets the type's modifiers and whether it declares interfaces or is generic; the empty body
     * accepts any combination.
     */
    default void assertType(int modifiers, boolean definesInterfaces, boolean isGeneric) {
    }

    default void assertField(String name, boolean isPublic, boolean isStatic, boolean isFinal, boolean isGeneric) {
    }

    default void assertMethod(String name, boolean isAbstract, boolean isPublic, boolean isPrivate, boolean isStatic,
            boolean isVirtual, boolean isConstructor, boolean isDefaultValueIncompatible, boolean isGeneric) {
    }

    default void assertAnnotations() {
    }

    default void assertTypeAnnotations() {
    }

    default void assertDefaultValue(String name) {
    }

    default void assertDefaultMethodCall() {
    }

    /**
     * The constant pool checks take no arguments: being called at all means the class uses that
     * feature.
     */
    default void assertTypeInConstantPool() {
    }

    default void assertMethodTypeInConstantPool() {
    }

    default void assertHandleInConstantPool() {
    }

    default void assertInvokeDynamic() {
    }

    default void assertSubRoutine() {
    }

    default void assertDynamicValueInConstantPool() {
    }

    default void assertNestMates() {
    }

    default void assertRecord() {
    }

    default void assertPermittedSubclass() {
    }
}
