/*
 * A BaseBinding with two behaviours chosen by kind. With kind 0, the binding reports
 * Config.VOID_TYPE as its return type and, before delegating to the base bind, stores the stack
 * size of the method's return type through reraise.setType. With any other kind, it reports the
 * method's own return type and binds exactly as the base class does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.jar.asm.ClassReader;
import net.bytebuddy.jar.asm.MethodVisitor;

public final class ReturnBinding extends BaseBinding {
    public final int kind;

    @Override
    public final TypeDefinition returnType() {
        switch(this.kind) {
            case 0:
                return Config.VOID_TYPE;
            default:
                return this.method.getReturnType();
        }
    }

    @Override
    public final MethodVisitor bind(MethodVisitor ctx, SignatureResolver resolver, Resolver resolver2, Advice.ArgumentHandler.ForAdvice options, Options reraise, Advice.StackMapFrameHandler.ForAdvice returnValue, TypeDescription position, MethodDescription paramSite, Chain nextPropagation, Frame nextCaptureGuard) {
        switch(this.kind) {
            case 0:
                // The stack size is 0 for void, 1 for most types and 2 for long or double; for
                // example, a method returning long passes 2.
                reraise.setType(this.method.getReturnType().getStackSize().getSize());
                return super.bind(ctx, resolver, resolver2, options, reraise, returnValue, position, paramSite, nextPropagation, nextCaptureGuard);
            default:
                return super.bind(ctx, resolver, resolver2, options, reraise, returnValue, position, paramSite, nextPropagation, nextCaptureGuard);
        }
    }

    public ReturnBinding(MethodDescription.InDefinedShape key, Advice.PostProcessor scope, HashMap bindings, ArrayList t2, TypeDefinition type, ClassReader modifiers, int kind) {
        super(key, scope, bindings, t2, type, modifiers);
        this.kind = kind;
    }
}
