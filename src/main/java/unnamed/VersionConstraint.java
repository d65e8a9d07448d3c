/*
 * Rejects class file features that the configured version cannot carry. Each assert method names a
 * minimum version and calls require, which throws IllegalStateException naming the feature and the
 * version. Subroutines are the one feature with a maximum version instead. The checks change no
 * state, so repeating a check has no further effect.
 */
package unnamed;

import net.bytebuddy.ClassFileVersion;

/**
 * ByteBuddy's class file version constraint of a validated class (ValidatingClassVisitor's
 * Constraint.ForClassFileVersion): each feature needs the class file version that introduced it.
 */
public final class VersionConstraint implements ClassFileCheck {

    private final ClassFileVersion version;

    public VersionConstraint(ClassFileVersion version) {
        this.version = version;
    }

    /**
     * Throws only when the version is strictly lower, so a Java 7 class passes a Java 7
     * requirement. For example, a Java 6 version given assertInvokeDynamic fails with "Cannot
     * write invoke dynamic instruction for class file version" followed by the version.
     */
    private void require(ClassFileVersion least, String what) {
        if (version.isLessThan(least)) throw new IllegalStateException("Cannot " + what + " for class file version " + version);
    }

    @Override
    public void assertType(int modifiers, boolean definesInterfaces, boolean isGeneric) {
        // Generics need version 4 and annotation types need version 5; definesInterfaces adds no
        // requirement here.
        if ((modifiers & 0x2000) != 0) require(ClassFileVersion.JAVA_V5, "define annotation type"); // ACC_ANNOTATION
        if (isGeneric) require(ClassFileVersion.JAVA_V4, "define a generic type");
    }

    @Override
    public void assertField(String name, boolean isPublic, boolean isStatic, boolean isFinal, boolean isGeneric) {
        if (isGeneric) require(ClassFileVersion.JAVA_V4, "define generic field '" + name + "'");
    }

    @Override
    public void assertMethod(String name, boolean isAbstract, boolean isPublic, boolean isPrivate, boolean isStatic,
            boolean isVirtual, boolean isConstructor, boolean isDefaultValueIncompatible, boolean isGeneric) {
        if (isGeneric) require(ClassFileVersion.JAVA_V4, "define generic method '" + name + "'");
        // This rule holds for every version: an abstract method must be virtual.
        if (!isVirtual && isAbstract) throw new IllegalStateException("Cannot define static or non-virtual method '" + name + "' to be abstract");
    }

    @Override
    public void assertAnnotations() {
        // Also reached for every field annotation through ValidatingFieldVisitor.
        require(ClassFileVersion.JAVA_V5, "write annotations");
    }

    @Override
    public void assertTypeAnnotations() {
        require(ClassFileVersion.JAVA_V5, "write type annotations");
    }

    @Override
    public void assertDefaultMethodCall() {
        require(ClassFileVersion.JAVA_V8, "invoke default method");
    }

    @Override
    public void assertTypeInConstantPool() {
        require(ClassFileVersion.JAVA_V5, "write type to constant pool");
    }

    @Override
    public void assertMethodTypeInConstantPool() {
        require(ClassFileVersion.JAVA_V7, "write method type to constant pool");
    }

    @Override
    public void assertHandleInConstantPool() {
        require(ClassFileVersion.JAVA_V7, "write method handle to constant pool");
    }

    @Override
    public void assertInvokeDynamic() {
        require(ClassFileVersion.JAVA_V7, "write invoke dynamic instruction");
    }

    @Override
    public void assertSubRoutine() {
        // JSR was dropped from the verifier with the version 6 type checker.
        if (version.isGreaterThan(ClassFileVersion.JAVA_V5)) {
            // Reached for version 6 and later; version 5 and below pass without error.
            throw new IllegalStateException("Cannot write subroutine for class file version " + version);
        }
    }

    @Override
    public void assertDynamicValueInConstantPool() {
        require(ClassFileVersion.JAVA_V11, "write dynamic constant");
    }

    @Override
    public void assertNestMates() {
        require(ClassFileVersion.JAVA_V11, "define nest mate");
    }

    @Override
    public void assertRecord() {
        require(ClassFileVersion.JAVA_V14, "define record");
    }

    @Override
    public void assertPermittedSubclass() {
        require(ClassFileVersion.JAVA_V17, "define permitted subclasses");
    }
}
