/*
 * Emits bytecode for a constructor: load this, invoke ProtoDefaults.INSTANCE.defaultSettings, then
 * for each declared field load this and the parameter at the same index and write the field, then
 * return void. The constructor must therefore have at least as many parameters as the type has
 * declared fields, in field order.
 */
package unnamed;

import net.bytebuddy.description.field.FieldDescription;
import net.bytebuddy.description.field.FieldList;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.bytecode.ByteCodeAppender;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.implementation.bytecode.member.FieldAccess;
import net.bytebuddy.implementation.bytecode.member.MethodInvocation;
import net.bytebuddy.implementation.bytecode.member.MethodReturn;
import net.bytebuddy.implementation.bytecode.member.MethodVariableAccess;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * The constructor body {@link ProtoDefaults} appends to a type: it calls Object's constructor, then stores
 * each constructor argument in the declared field of the same position, and returns.
 */
public final class ConstructorRequestFactory implements ByteCodeAppender {
    public final TypeDescription instrumentedType;

    public ConstructorRequestFactory(TypeDescription instrumentedType) {
        this.instrumentedType = instrumentedType;
    }

    @Override
    public Size apply(MethodVisitor methodVisitor, Implementation.Context implementationContext, MethodDescription instrumentedMethod) {
        // One this-load manipulation is reused for the super call and for every field write.
        StackManipulation thisReference = MethodVariableAccess.loadThis();
        FieldList<FieldDescription.InDefinedShape> fields = this.instrumentedType.getDeclaredFields();
        StackManipulation[] fieldLoading = new StackManipulation[fields.size()];
        int index = 0;
        for (FieldDescription field : fields) {
            // Each field write needs this below the value on the stack; field 1 becomes this,
            // parameter 1, putfield.
            fieldLoading[index] = new StackManipulation.Compound(thisReference,
                    MethodVariableAccess.load(instrumentedMethod.getParameters().get(index)),
                    FieldAccess.forField(field).write());
            index++;
        }
        StackManipulation.Size size = new StackManipulation.Compound(thisReference,
                MethodInvocation.invoke(ProtoDefaults.INSTANCE.defaultSettings),
                new StackManipulation.Compound(fieldLoading),
                MethodReturn.VOID).apply(methodVisitor, implementationContext);
        // The operand stack size comes from the applied manipulations; the local variable size is
        // the method's parameter stack size, since no locals are added.
        return new Size(size.getMaximalSize(), instrumentedMethod.getStackSize());
    }
}
