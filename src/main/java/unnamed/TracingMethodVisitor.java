/*
 * Wraps an ASM MethodVisitor from Byte Buddy's bundled ASM and changes what each callback does
 * according to mode. In mode 1, every override first reports a bytecode feature to the
 * ValidatingClassVisitor's checker and then forwards the call unchanged, so checks happen in visit
 * order. In mode 0, try-catch blocks are copied to the target visitor and their labels are
 * collected in the AdviceMethodInliner. All other calls in mode 0 reach a superclass that has no
 * next visitor.
 */
package unnamed;

import java.util.Arrays;
import net.bytebuddy.jar.asm.AnnotationVisitor;
import net.bytebuddy.jar.asm.ClassVisitor;
import net.bytebuddy.jar.asm.ConstantDynamic;
import net.bytebuddy.jar.asm.Handle;
import net.bytebuddy.jar.asm.Label;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.jar.asm.Type;
import net.bytebuddy.jar.asm.TypePath;
import net.bytebuddy.utility.OpenedClassReader;

/**
 * Runs in one of two modes fixed by the constructor. Mode 1 reports certain instructions and
 * annotations to the ValidatingClassVisitor delegate's checker, then forwards as usual. Mode 0 routes
 * try-catch blocks and their annotations to the MethodVisitor held in target.
 */
public final class TracingMethodVisitor extends MethodVisitor {

    /**
     * Typed as ClassVisitor and cast back to ValidatingClassVisitor in mode 1 or
     * AdviceMethodInliner in mode 0; each cast relies on mode matching the constructor that was
     * used.
     */
    public final ClassVisitor delegate;

    /**
     * A String in mode 1 and a MethodVisitor in mode 0; the casts below depend on that pairing.
     */
    public final Object target;

    public final int mode;

    public TracingMethodVisitor(
            ValidatingClassVisitor delegate, MethodVisitor methodVisitor, String methodName) {
        // Passing methodVisitor as the next visitor lets each checked call continue unchanged down
        // the chain.
        super(OpenedClassReader.ASM_API, methodVisitor);
        this.delegate = delegate;
        // In mode 1 target holds the method name, which visitAnnotationDefault passes to assertDefaultValue.
        this.target = methodName;
        this.mode = 1;
    }

    public TracingMethodVisitor(AdviceMethodInliner tryCatchFinder, MethodVisitor in) {
        // The next visitor is null here, so in mode 0 try-catch traffic reaches the target
        // MethodVisitor rather than the superclass.
        super(OpenedClassReader.ASM_API, null);
        this.delegate = tryCatchFinder;
        this.target = in;
        this.mode = 0;
    }

    @Override
    public void visitTryCatchBlock(Label label1, Label label2, Label label3, String string) {
        switch (mode) {
            case 0:
            {
                final AdviceMethodInliner tryCatchFinder = (AdviceMethodInliner) delegate;

                ((MethodVisitor) target).visitTryCatchBlock(label1, label2, label3, string);
                // The start, end and handler labels are added in that order after the block has
                // reached the target.
                tryCatchFinder.labels.addAll(Arrays.asList(label1, label2, label3));
            }
            break;

            default:
            {
                // Mode 1 forwards to the wrapped visitor without any check.
                super.visitTryCatchBlock(label1, label2, label3, string);
            }
            break;
        }
    }

    @Override
    public AnnotationVisitor visitTryCatchAnnotation(int typeRef, TypePath typePath, String desc, boolean visible) {
        switch (mode) {
            case 0:
            {
                // Returns what the target returns, so annotations on try-catch types reach the
                // target's visitor.
                return ((MethodVisitor) target).visitTryCatchAnnotation(
                        typeRef, typePath, desc, visible);
            }
            default:
            {
                return super.visitTryCatchAnnotation(typeRef, typePath, desc, visible);
            }
        }
    }

    @Override
    public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
        switch (mode) {
            case 1:
            {
                ((ValidatingClassVisitor) delegate).checker.assertAnnotations();
                return super.visitAnnotation(desc, visible);
            }
            default:
            {
                // In mode 0 the superclass has no next visitor, so ASM returns null and the
                // annotation's contents are skipped; the other mode-0 defaults behave the same
                // way.
                return super.visitAnnotation(desc, visible);
            }
        }
    }

    @Override
    public AnnotationVisitor visitAnnotationDefault() {
        switch (mode) {
            case 1:
            {
                ((ValidatingClassVisitor) delegate).checker.assertDefaultValue((String) target);
                return super.visitAnnotationDefault();
            }
            default:
            {
                return super.visitAnnotationDefault();
            }
        }
    }

    @Override
    public void visitJumpInsn(int opCode, Label label) {
        switch (mode) {
            case 1:
            {
                // 168 is the JSR opcode
                if (opCode == 168) {
                    ((ValidatingClassVisitor) delegate).checker.assertSubRoutine();
                }
                super.visitJumpInsn(opCode, label);
            }
            break;

            default:
            {
                super.visitJumpInsn(opCode, label);
            }
            break;
        }
    }

    @Override
    public void visitLdcInsn(Object value) {
        switch (mode) {
            case 1:
            {
                // Only Type values whose getSort() is 11, 9 or 10 are reported; other Type values are
                // forwarded with no note.
                if (value instanceof Type) {
                    switch (((Type) value).getSort()) {
                        // In ASM's Type, sort 11 is METHOD, while 9 and 10 are ARRAY and OBJECT,
                        // so method-type constants and class constants are reported through
                        // different checks.
                        case 11:
                        {
                            ((ValidatingClassVisitor) delegate).checker.assertMethodTypeInConstantPool();
                        }
                        break;
                        case 9:
                        case 10:
                        {
                            ((ValidatingClassVisitor) delegate).checker.assertTypeInConstantPool();
                        }
                        break;
                    }
                } else if (value instanceof Handle) {
                    ((ValidatingClassVisitor) delegate).checker.assertHandleInConstantPool();
                } else if (value instanceof ConstantDynamic) {
                    ((ValidatingClassVisitor) delegate).checker.assertDynamicValueInConstantPool();
                }
                // Forwarding happens after the check for every constant, whether or not it was
                // reported.
                super.visitLdcInsn(value);
            }
            break;

            default:
            {
                super.visitLdcInsn(value);
            }
            break;
        }
    }

    @Override
    public void visitMethodInsn(
            int opCode, String owner, String name, String descriptor, boolean isInterface) {
        switch (mode) {
            case 1:
            {
                // 183 is the INVOKESPECIAL opcode
                if (isInterface && opCode == 183) {
                    ((ValidatingClassVisitor) delegate).checker.assertDefaultMethodCall();
                }
                super.visitMethodInsn(opCode, owner, name, descriptor, isInterface);
            }
            break;
            default:
            {
                super.visitMethodInsn(opCode, owner, name, descriptor, isInterface);
            }
            break;
        }
    }

    @Override
    public void visitInvokeDynamicInsn(
            String name,
            String descriptor,
            Handle bootstrapMethod,
            Object... bootstrapArgs) {
        switch (mode) {
            case 1:
            {
                ((ValidatingClassVisitor) delegate).checker.assertInvokeDynamic();
                // Each ConstantDynamic bootstrap argument is reported separately. An empty array still
                // produces the single assertInvokeDynamic() call.
                for (Object bootstrapArg : bootstrapArgs) {
                    if (bootstrapArg instanceof ConstantDynamic) {
                        ((ValidatingClassVisitor) delegate).checker.assertDynamicValueInConstantPool();
                    }
                }
                // The call is forwarded with the original arguments after all reports are made.
                super.visitInvokeDynamicInsn(name, descriptor, bootstrapMethod, bootstrapArgs);
            }
            break;
            default:
            {
                super.visitInvokeDynamicInsn(name, descriptor, bootstrapMethod, bootstrapArgs);
            }
            break;
        }
    }
}
