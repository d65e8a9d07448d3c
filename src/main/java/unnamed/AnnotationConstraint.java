/*
 * Enforces annotation-type rules on a class being written: the type needs the interface modifier,
 * fields must be public, static and final, constructors are refused, and a non-static method with
 * an incompatible default value is refused; CLASSIC also refuses every non-virtual method.
 */
package unnamed;

/**
 * ByteBuddy's constraint of an annotation type (ValidatingClassVisitor's Constraint.ForAnnotation); CLASSIC
 * is before Java 8, where an annotation type can have only virtual methods.
 */
public enum AnnotationConstraint implements ClassFileCheck {
    CLASSIC(true),
    JAVA_8(false);

    private final boolean classic;

    AnnotationConstraint(boolean classic) {
        this.classic = classic;
    }

    @Override
    public void assertType(int modifiers, boolean definesInterfaces, boolean isGeneric) {
        if ((modifiers & 0x200) == 0) throw new IllegalStateException("Cannot define annotation type without interface modifier");
    }

    @Override
    public void assertField(String name, boolean isPublic, boolean isStatic, boolean isFinal, boolean isGeneric) {
        if (!isStatic || !isPublic || !isFinal) {
            throw new IllegalStateException("Cannot only define public, static, final field '" + name + "' for interface type");
        }
    }

    @Override
    public void assertMethod(String name, boolean isAbstract, boolean isPublic, boolean isPrivate, boolean isStatic,
            boolean isVirtual, boolean isConstructor, boolean isDefaultValueIncompatible, boolean isGeneric) {
        // The static initializer skips every method rule below.
        if (name.equals("<clinit>")) return;
        if (isConstructor) throw new IllegalStateException("Cannot define constructor for interface type");
        // Example: a static method is not virtual, so CLASSIC throws here, while JAVA_8 accepts it
        // because the default-value check below ignores static methods.
        if (classic && !isVirtual) {
            throw new IllegalStateException("Cannot define non-virtual method '" + name + "' for a pre-Java 8 annotation type");
        }
        if (!isStatic && isDefaultValueIncompatible) {
            throw new IllegalStateException("Cannot define method '" + name + "' with the given signature as an annotation type method");
        }
    }
}
