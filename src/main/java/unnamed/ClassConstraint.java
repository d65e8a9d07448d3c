/*
 * Checks methods and annotation default values as a ValidatingClassVisitor writes a class.
 */
package unnamed;

/**
 * ByteBuddy's constraint of a class (ValidatingClassVisitor's Constraint.ForClass): only an ABSTRACT class
 * may declare abstract methods, and no class has annotation default values.
 */
public enum ClassConstraint implements ClassFileCheck {
    MANIFEST(true),
    ABSTRACT(false);

    private final boolean manifestType;

    ClassConstraint(boolean manifestType) {
        this.manifestType = manifestType;
    }

    @Override
    public void assertMethod(String name, boolean isAbstract, boolean isPublic, boolean isPrivate, boolean isStatic,
            boolean isVirtual, boolean isConstructor, boolean isDefaultValueIncompatible, boolean isGeneric) {
        // Only MANIFEST carries true, so only it rejects an abstract method; under ABSTRACT every
        // method passes, since no other argument is checked.
        if (isAbstract && manifestType) throw new IllegalStateException("Cannot define abstract method '" + name + "' for non-abstract class");
    }

    @Override
    public void assertDefaultValue(String name) {
        // Thrown for both constants with no condition, since neither kind of class is an
        // annotation type.
        throw new IllegalStateException("Cannot define default value for '" + name + "' for non-annotation type");
    }
}
