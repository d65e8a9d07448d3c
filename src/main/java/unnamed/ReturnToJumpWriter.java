package unnamed;

/**
 * Turns every return into a jump to a shared label, at which the remaining code is written.
 */
public final class ReturnToJumpWriter extends BaseHandler {

    public final CodeLabel returnLabel;

    public ReturnToJumpWriter(Context2 context2, Config typeDescription2, Scheduler scheduler, Callbacks callbacks, boolean z, boolean z2) {
        super(context2, typeDescription2, scheduler, callbacks, z, z2);
        returnLabel = new CodeLabel();
    }

    /**
     * The shared label is placed at the end and the suffix is written after it. Stack and locals
     * keep the larger of the existing sizes and the appender's result.
     */
    @Override
    public final void computeMaxs(Event adapter) {
        mv.visitLabel(returnLabel);
        suffix.write(mv);
        Size result = appender.apply(mv, adapter);
        maxStack = Math.max(maxStack, result.stack);
        maxLocals = Math.max(maxLocals, result.locals);
    }

    /**
     * Only opcode 177 (void RETURN) becomes a GOTO (167) to the shared label. Returns that carry a
     * value pass through unchanged.
     */
    @Override
    public final void visitInsn(int i) {
        if (i != 177) {
            super.visitInsn(i);
        } else {
            mv.visitJumpInsn(167, returnLabel);
        }
    }
}
