/*
 * Contract for producing the stack manipulation that turns a value of one generic type into
 * another under a given typing mode, with a default assigner stack to build from.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.assign.Assigner;
import net.bytebuddy.implementation.bytecode.assign.primitive.PrimitiveTypeAwareAssigner;
import net.bytebuddy.implementation.bytecode.assign.primitive.VoidAwareAssigner;
import net.bytebuddy.implementation.bytecode.assign.reference.ReferenceTypeAwareAssigner;

public interface Resolver {
    /**
     * Void handling wraps primitive handling, which wraps reference assignment.
     */
    VoidAwareAssigner defaultFactory = new VoidAwareAssigner(new PrimitiveTypeAwareAssigner(ReferenceTypeAwareAssigner.INSTANCE));

    StackManipulation resolve(TypeDescription.Generic type, TypeDescription.Generic context, Assigner.Typing annotations);
}
