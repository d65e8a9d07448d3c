/*
 * ASM class visitor that checks a class as it is written against the rules for its class file
 * version and kind, then forwards each call to the next visitor. visit must come first, because it
 * builds the AttributeChecker stored in checker, and the later visit methods consult that checker
 * before delegating. Field and method visitors returned from downstream are wrapped so their
 * contents are checked too. visitField also checks that a constant default value matches the
 * field's type and range.
 */
package unnamed;

import java.util.ArrayList;
import net.bytebuddy.ClassFileVersion;
import net.bytebuddy.jar.asm.AnnotationVisitor;
import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.FieldVisitor;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.TypePath;
import net.bytebuddy.utility.OpenedClassReader;

public final class ValidatingClassVisitor extends ClassVisitor {
    /**
     * Null until visit runs; every other visit method here dereferences it.
     */
    public AttributeChecker checker;

    @Override
    public final void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
        // ofMinorMajor decodes the combined version value that ASM passes in.
        ClassFileVersion v = ClassFileVersion.ofMinorMajor(version);
        ArrayList checks = new ArrayList<>();
        // The version constraint always applies; the branch below adds one kind constraint, tested
        // in the order package-info, annotation, interface, abstract, then concrete.
        checks.add(new VersionConstraint(v));
        // package-info classes are recognised by name alone, ahead of any flag test.
        if (name.endsWith("/package-info")) checks.add(PackageInfoConstraint.INSTANCE);
        else if ((access & 0x2000) != 0) { // ACC_ANNOTATION
            // Annotation types need at least Java 5 class files and fail here before any checker
            // exists; Java 8 and later get their own annotation constraint.
            if (!v.isAtLeast(ClassFileVersion.JAVA_V5)) throw new IllegalStateException("Cannot define an annotation type for class file version " + v);
            checks.add(v.isAtLeast(ClassFileVersion.JAVA_V8) ? AnnotationConstraint.JAVA_8 : AnnotationConstraint.CLASSIC);
        } else if ((access & 0x200) != 0) // ACC_INTERFACE
            checks.add(v.isAtLeast(ClassFileVersion.JAVA_V8) ? InterfaceConstraint.JAVA_8 : InterfaceConstraint.CLASSIC);
        else if ((access & 0x400) != 0) checks.add(ClassConstraint.ABSTRACT); // ACC_ABSTRACT
        else checks.add(ClassConstraint.MANIFEST);

        boolean isRecord;
        // The record flag is tested separately, so a record adds RecordConstraint on top of the
        // kind constraint chosen above.
        if ((access & 0x10000) != 0) { // ACC_RECORD
            checks.add(RecordConstraint.INSTANCE);
            isRecord = true;
        } else isRecord = false;

        checker = new AttributeChecker(checks);
        // Checks the type's access flags, whether an interfaces array was given and whether a
        // generic signature is present.
        checker.assertType(access, interfaces != null, signature != null);
        if (isRecord) checker.assertRecord();
        super.visit(version, access, name, signature, superName, interfaces);
    }

    @Override
    public final AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        checker.assertAnnotations();
        return super.visitAnnotation(descriptor, visible);
    }

    @Override
    public final FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
        // Only fields with a constant value are checked; the boxed class of the value must match
        // the first character of the descriptor.
        if (value != null) {
            Class<?> type;
            char ch = descriptor.charAt(0);
            if (ch == 'F') type = Float.class;
            else if (ch == 'S' || ch == 'Z' || ch == 'I') type = Integer.class;
            else if (ch == 'J') type = Long.class;
            else switch (ch) {
                case 'B':
                case 'C':
                    type = Integer.class;
                    break;
                case 'D':
                    type = Double.class;
                    break;
                default:
                    // Any other descriptor may carry a constant only when it is String.
                    if (!descriptor.equals("Ljava/lang/String;")) {
                        throw new IllegalStateException(HashUtils.concat("Cannot define a default value for type of field ", name));
                    }
                    type = String.class;
                    break;
            }
            if (!type.isInstance(value)) throw new IllegalStateException("Field " + name + " defines an incompatible default value " + value);
            // Integer-boxed kinds are checked against their primitive range; for example, a byte
            // field with value 200 fails because 200 is greater than 127, and a boolean field
            // accepts only 0 or 1.
            if (type == Integer.class) {
                // value range of the primitive type stored as an int
                int min;
                int max;
                char kind = descriptor.charAt(0);
                if (kind == 'B') {
                    min = -128;
                    max = 127;
                } else if (kind == 'C') {
                    min = 0;
                    max = 65535;
                } else if (kind == 'S') {
                    min = -32768;
                    max = 32767;
                } else if (kind == 'Z') {
                    min = 0;
                    max = 1;
                } else {
                    min = Integer.MIN_VALUE;
                    max = Integer.MAX_VALUE;
                }
                int intValue = ((Integer) value).intValue();
                if (intValue < min || intValue > max) throw new IllegalStateException("Field " + name + " defines an incompatible default value " + value);
            }
        }
        // The access bits tested are 1 for public, 8 for static and 0x10 for final.
        checker.assertField(name, (access & 1) != 0, (access & 8) != 0, (access & 0x10) != 0, signature != null);
        FieldVisitor visitField = super.visitField(access, name, descriptor, signature, value);
        // When the downstream visitor is null the field is dropped, so there is nothing to wrap.
        return visitField == null ? null : new ValidatingFieldVisitor(this, visitField);
    }

    @Override
    public final MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
        // The flags passed are abstract (0x400), public (1), private (2) and static (8). Next
        // comes whether the method is neither a constructor nor an initializer and neither private
        // nor static (0xa covers both), then whether it is a constructor. The eighth flag is false
        // only for a no-argument method with a non-void return: "()I" gives false, while "(I)I"
        // and "()V" give true.
        checker.assertMethod(name, (access & 0x400) != 0, (access & 1) != 0, (access & 2) != 0, (access & 8) != 0, !name.equals("<init>") && !name.equals("<clinit>") && (access & 0xa) == 0, name.equals("<init>"), !descriptor.startsWith("()") || descriptor.endsWith("V"), signature != null);
        MethodVisitor visitMethod = super.visitMethod(access, name, descriptor, signature, exceptions);
        // Instructions in the method body are checked by a TracingMethodVisitor that receives the
        // method name.
        return visitMethod == null ? null : new TracingMethodVisitor(this, visitMethod, name);
    }

    @Override
    public final void visitNestHost(String nestHost) {
        // Nest host and nest member entries go through the same checker test.
        checker.assertNestMates();
        super.visitNestHost(nestHost);
    }

    @Override
    public final void visitNestMember(String nestMember) {
        checker.assertNestMates();
        super.visitNestMember(nestMember);
    }

    @Override
    public final void visitPermittedSubclass(String permittedSubclass) {
        checker.assertPermittedSubclass();
        super.visitPermittedSubclass(permittedSubclass);
    }

    @Override
    public final AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        checker.assertTypeAnnotations();
        return super.visitTypeAnnotation(typeRef, typePath, descriptor, visible);
    }

    /**
     * Uses the ASM API level from OpenedClassReader and delegates each call to classVisitor.
     */
    public ValidatingClassVisitor(ClassVisitor classVisitor) {
        super(OpenedClassReader.ASM_API, classVisitor);
    }
}
