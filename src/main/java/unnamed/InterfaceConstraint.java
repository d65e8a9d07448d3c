package unnamed;

/**
 * ByteBuddy's constraint of an interface (ValidatingClassVisitor's Constraint.ForInterface); CLASSIC is
 * before Java 8, where an interface has only public abstract virtual methods.
 */
public enum InterfaceConstraint implements ClassFileCheck {
    CLASSIC(true),
    JAVA_8(false);

    private final boolean classic;

    InterfaceConstraint(boolean classic) {
        this.classic = classic;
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
        if (name.equals("<clinit>")) return;
        if (isConstructor) throw new IllegalStateException("Cannot define constructor for interface type");
        if (classic && !isPublic) throw new IllegalStateException("Cannot define non-public method '" + name + "' for interface type");
        if (classic && !isVirtual) {
            throw new IllegalStateException("Cannot define non-virtual method '" + name + "' for a pre-Java 8 interface type");
        }
        if (classic && !isAbstract) {
            throw new IllegalStateException("Cannot define default method '" + name + "' for pre-Java 8 interface type");
        }
    }

    @Override
    public void assertDefaultValue(String name) {
        throw new IllegalStateException("Cannot define default value for '" + name + "' for non-annotation type");
    }
}
