/*
 * Rejects every class file element that a package description type may not have: the type check
 * accepts one exact modifier value and no interfaces, and any field or method at all is refused.
 * INSTANCE is the single stateless checker, so one value serves every caller.
 */
package unnamed;

/**
 * ByteBuddy's constraint of a package-info type (ValidatingClassVisitor's Constraint.ForPackageType):
 * interface, abstract and synthetic, with no interfaces, fields or methods.
 */
public enum PackageInfoConstraint implements ClassFileCheck {
    INSTANCE;

    @Override
    public void assertType(int modifiers, boolean definesInterfaces, boolean isGeneric) {
        // This is exact equality, not a mask test, so one extra or missing flag fails; the generic
        // flag is never looked at.
        if (modifiers != 0x1600) throw new IllegalStateException("A package description type must define 5632 as modifier");
        if (definesInterfaces) throw new IllegalStateException("Cannot implement interface for package type");
    }

    @Override
    public void assertField(String name, boolean isPublic, boolean isStatic, boolean isFinal, boolean isGeneric) {
        throw new IllegalStateException("Cannot define a field for a package description type");
    }

    @Override
    public void assertMethod(String name, boolean isAbstract, boolean isPublic, boolean isPrivate, boolean isStatic,
            boolean isVirtual, boolean isConstructor, boolean isDefaultValueIncompatible, boolean isGeneric) {
        throw new IllegalStateException("Cannot define a method for a package description type");
    }
}
