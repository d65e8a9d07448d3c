package unnamed;

import java.util.Arrays;

/**
 * Runs in one of two modes fixed by the constructor. Mode 1 reports certain instructions and
 * annotations to the rx2 delegate's field a, then forwards as usual. Mode 0 routes try-catch
 * blocks and their annotations to the Context2 held in target.
 */
public final class TracingMethodVisitor extends Context2 {

    public final xw delegate;

    public final Object target;

    /**
     * Only 0 (two-argument constructor) and 1 (three-argument constructor) are ever assigned. Each
     * switch treats any value outside its named case like the other mode.
     */
    public final int mode;

    public TracingMethodVisitor(
            rx2 delegate, Context2 methodVisitor, String methodName) {
        super(uo1.b, methodVisitor);
        this.delegate = delegate;
        // In mode 1 target holds the method name, which visitAnnotationDefault passes to k.
        this.target = methodName;
        this.mode = 1;
    }

    public TracingMethodVisitor(b5 tryCatchFinder, Context2 in) {
        // The next visitor is null here, so in mode 0 try-catch traffic reaches the target
        // Context2 rather than the superclass.
        super(uo1.b, null);
        this.delegate = tryCatchFinder;
        this.target = in;
        this.mode = 0;
    }

    @Override
    public void visitTryCatchBlock(b11 label1, b11 label2, b11 label3, String string) {
        switch (mode) {
            case 0:
            {
                final b5 tryCatchFinder = (b5) delegate;

                ((Context2) target).visitTryCatchBlock(label1, label2, label3, string);
                // The labels are recorded only after the target has seen the block, always all
                // three in call order.
                tryCatchFinder.l.addAll(Arrays.asList(label1, label2, label3));
            }
            break;

            default:
            {
                super.visitTryCatchBlock(label1, label2, label3, string);
            }
            break;
        }
    }

    @Override
    public bg visitTryCatchAnnotation(int typeRef, nr2 typePath, String desc, boolean visible) {
        switch (mode) {
            case 0:
            {
                return ((Context2) target).visitTryCatchAnnotation(
                        typeRef, typePath, desc, visible);
            }
            default:
            {
                return super.visitTryCatchAnnotation(typeRef, typePath, desc, visible);
            }
        }
    }

    @Override
    public bg visitAnnotation(String desc, boolean visible) {
        switch (mode) {
            case 1:
            {
                ((rx2) delegate).a.g();
                return super.visitAnnotation(desc, visible);
            }
            default:
            {
                return super.visitAnnotation(desc, visible);
            }
        }
    }

    @Override
    public bg visitAnnotationDefault() {
        switch (mode) {
            case 1:
            {
                ((rx2) delegate).a.k((String) target);
                return super.visitAnnotationDefault();
            }
            default:
            {
                return super.visitAnnotationDefault();
            }
        }
    }

    @Override
    public void visitJumpInsn(int opCode, b11 label) {
        switch (mode) {
            case 1:
            {
                // 168 is the JSR opcode
                if (opCode == 168) {
                    ((rx2) delegate).a.a();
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
                // Only vm2 values whose r() is 11, 9 or 10 are reported; other vm2 values are
                // forwarded with no note.
                if (value instanceof vm2) {
                    switch (((vm2) value).r()) {
                        case 11:
                        {
                            ((rx2) delegate).a.n();
                        }
                        break;
                        case 9:
                        case 10:
                        {
                            ((rx2) delegate).a.i();
                        }
                        break;
                    }
                } else if (value instanceof mr0) {
                    ((rx2) delegate).a.l();
                } else if (value instanceof uz) {
                    ((rx2) delegate).a.b();
                }
                // Every branch falls through to forwarding, so reporting never drops an
                // instruction.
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
                    ((rx2) delegate).a.d();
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
            mr0 bootstrapMethod,
            Object... bootstrapArgs) {
        switch (mode) {
            case 1:
            {
                ((rx2) delegate).a.f();
                // Each uz bootstrap argument is reported separately. An empty array still produces
                // the single f() call.
                for (Object bootstrapArg : bootstrapArgs) {
                    if (bootstrapArg instanceof uz) {
                        ((rx2) delegate).a.b();
                    }
                }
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
