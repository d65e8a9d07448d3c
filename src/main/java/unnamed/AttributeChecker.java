/*
 * Runs each class-file assertion against a list of checks, calling them in list order with the
 * same arguments. The first check that throws ends the loop, so later checks are not run for that
 * assertion and the exception reaches the caller as thrown. An empty list accepts everything. The
 * list is kept as passed, not copied, so later changes by its owner affect later assertions.
 */
package unnamed;

import java.util.List;

/**
 * ByteBuddy's compound constraint of a validated class (TypeWriter.Default.ValidatingClassVisitor's
 * Constraint.Compound): every assertion is passed to each of the checks that {@link ValidatingClassVisitor}
 * chose for the class's version and kind, in order.
 */
public final class AttributeChecker implements ClassFileCheck {

    /**
     * Order decides which failure is reported when several checks would refuse the same thing.
     */
    private final List<ClassFileCheck> checks;

    public AttributeChecker(List<ClassFileCheck> checks) {
        this.checks = checks;
    }

    @Override
    public void assertType(int modifiers, boolean definesInterfaces, boolean isGeneric) {
        // Example: with checks A and B, assertType calls A and then B, and if A throws, B never
        // sees the type.
        for (ClassFileCheck check : checks) check.assertType(modifiers, definesInterfaces, isGeneric);
    }

    @Override
    public void assertField(String name, boolean isPublic, boolean isStatic, boolean isFinal, boolean isGeneric) {
        for (ClassFileCheck check : checks) check.assertField(name, isPublic, isStatic, isFinal, isGeneric);
    }

    @Override
    public void assertMethod(String name, boolean isAbstract, boolean isPublic, boolean isPrivate, boolean isStatic,
            boolean isVirtual, boolean isConstructor, boolean isDefaultValueIncompatible, boolean isGeneric) {
        // All nine arguments go unchanged to each check.
        for (ClassFileCheck check : checks) {
            check.assertMethod(name, isAbstract, isPublic, isPrivate, isStatic, isVirtual, isConstructor,
                    isDefaultValueIncompatible, isGeneric);
        }
    }

    @Override
    public void assertAnnotations() {
        // Each no-argument assertion below is the same loop; a new ClassFileCheck method needs its
        // own forwarding loop here, since this class implements that interface.
        for (ClassFileCheck check : checks) check.assertAnnotations();
    }

    @Override
    public void assertTypeAnnotations() {
        for (ClassFileCheck check : checks) check.assertTypeAnnotations();
    }

    @Override
    public void assertDefaultValue(String name) {
        for (ClassFileCheck check : checks) check.assertDefaultValue(name);
    }

    @Override
    public void assertDefaultMethodCall() {
        for (ClassFileCheck check : checks) check.assertDefaultMethodCall();
    }

    @Override
    public void assertTypeInConstantPool() {
        for (ClassFileCheck check : checks) check.assertTypeInConstantPool();
    }

    @Override
    public void assertMethodTypeInConstantPool() {
        for (ClassFileCheck check : checks) check.assertMethodTypeInConstantPool();
    }

    @Override
    public void assertHandleInConstantPool() {
        for (ClassFileCheck check : checks) check.assertHandleInConstantPool();
    }

    @Override
    public void assertInvokeDynamic() {
        for (ClassFileCheck check : checks) check.assertInvokeDynamic();
    }

    @Override
    public void assertSubRoutine() {
        for (ClassFileCheck check : checks) check.assertSubRoutine();
    }

    @Override
    public void assertDynamicValueInConstantPool() {
        for (ClassFileCheck check : checks) check.assertDynamicValueInConstantPool();
    }

    @Override
    public void assertNestMates() {
        for (ClassFileCheck check : checks) check.assertNestMates();
    }

    @Override
    public void assertRecord() {
        for (ClassFileCheck check : checks) check.assertRecord();
    }

    @Override
    public void assertPermittedSubclass() {
        for (ClassFileCheck check : checks) check.assertPermittedSubclass();
    }
}
