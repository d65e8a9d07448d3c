/*
 * One hook that returns the stack manipulation to apply to a loaded argument, chosen from its
 * erased type and its index.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;

/**
 * What an {@link ArgumentAdapter} applies to each loaded argument, given its erased type and its index
 * (ByteBuddy's type casting handler of a method loading, which it keeps protected).
 */
public interface ArgumentConverter {
    StackManipulation convert(TypeDescription type, int index);
}
