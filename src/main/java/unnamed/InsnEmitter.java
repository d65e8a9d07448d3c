/*
 * Emits one zero-operand instruction from an instruction spec and reports its stack effect, with
 * equality and hashing based only on that spec.
 */
package unnamed;

import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;

public final class InsnEmitter extends Emitter {
    public final InsnSpec insn;

    public InsnEmitter(InsnSpec spec) {
        this.insn = spec;
    }

    @Override
    public final StackManipulation.Size emit(MethodVisitor context, SignatureResolver resolver) {
        InsnSpec spec = this.insn;
        context.visitInsn(spec.opcode);
        // The effect's increasing size gives the impact and peak; the returned impact is that
        // value less 2 and the peak is the larger of the two, so impact 1 with peak 1 yields
        // Size(-1, 1).
        StackManipulation.Size effectSize = spec.effect.toIncreasingSize();
        int newSize = effectSize.getSizeImpact() + 0;
        int newMax = Math.max(effectSize.getMaximalSize(), newSize);
        return new StackManipulation.Size(newSize - 2, newMax);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (!(InsnEmitter.class == obj.getClass())) {
            return false;
        }

        InsnEmitter other = (InsnEmitter) obj;
        if (!this.insn.equals(other.insn)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = InsnEmitter.class.hashCode();
        return result * 31 + this.insn.hashCode();
    }
}
