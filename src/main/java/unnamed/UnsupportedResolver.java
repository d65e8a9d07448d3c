/*
 * Disabled TypeAccessResolver singleton: isEnabled is false and both emptyFor methods return
 * IllegalStackManipulation. resolve applies that manipulation and, if the apply returns, throws
 * NullPointerException through throw null, so it never yields a Size.
 */
package unnamed;

import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.MethodVisitor;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.description.type.TypeDescription;

public enum UnsupportedResolver implements TypeAccessResolver {
    INSTANCE;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final StackManipulation emptyFor(TypeDescription type) {
        return IllegalStackManipulation.INSTANCE;
    }

    @Override
    public final StackManipulation emptyForType(TypeDescription type) {
        return IllegalStackManipulation.INSTANCE;
    }

    @Override
    public final StackManipulation.Size resolve(MethodVisitor writer,
                                   Implementation.Context resolver) {
        IllegalStackManipulation.INSTANCE.apply(writer, resolver);
        throw null;
    }
}
