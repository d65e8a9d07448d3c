/*
 * Provides one reusable stack manipulation that constructs and throws an AbstractMethodError in
 * generated bytecode. The enum constructor builds the sequence once: allocate the type, duplicate
 * the reference, call its no-argument constructor, then throw. isValid and apply only delegate to
 * that compound.
 */
package unnamed;

import static net.bytebuddy.matcher.ElementMatchers.isConstructor;
import static net.bytebuddy.matcher.ElementMatchers.takesArguments;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.Duplication;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.Throw;
import net.bytebuddy.implementation.bytecode.TypeCreation;
import net.bytebuddy.implementation.bytecode.member.MethodInvocation;
import net.bytebuddy.jar.asm.MethodVisitor;

public enum ObjectInstance implements StackManipulation {

    /**
     * The singleton instance.
     */
    INSTANCE;

    public final StackManipulation handler;

    ObjectInstance() {
        TypeDescription objenesisType = TypeDescription.ForLoadedType.of(AbstractMethodError.class);
        // getOnly throws unless exactly one constructor taking no arguments matches, so a failed
        // lookup surfaces during enum initialization.
        MethodDescription defaultConstructor = objenesisType.getDeclaredMethods()
                .filter(isConstructor().and(takesArguments(0)))
                .getOnly();
        handler = new StackManipulation.Compound(
                TypeCreation.of(objenesisType),
                Duplication.SINGLE,
                MethodInvocation.invoke(defaultConstructor),
                Throw.INSTANCE);
    }

    @Override
    public final boolean isValid() {
        return handler.isValid();
    }

    @Override
    public final Size apply(MethodVisitor methodVisitor, Implementation.Context implementationContext) {
        return handler.apply(methodVisitor, implementationContext);
    }

}
