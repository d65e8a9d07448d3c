/*
 * Receives ASM's callbacks for one type of a generic signature, builds a TypeToken for it and
 * registers the token upward. Nested parts get their own extractor. An array component extractor
 * passes its token to this one as outer, which applies its own wrap and registers again. A type
 * argument extractor adds straight into the incomplete type's parameter list. A class type is
 * built up in incomplete across the class, inner class and type argument calls and becomes a token
 * only at visitEnd.
 */
package unnamed;

import java.util.List;
import net.bytebuddy.jar.asm.Opcodes;
import net.bytebuddy.jar.asm.signature.SignatureVisitor;

/**
 * ByteBuddy's extractor of one type of a generic signature (the type pool's GenericTypeExtractor):
 * it completes the type's token and hands it on, wrapped first when it is an array component (kind 0)
 * or a wildcard bound (kinds 2 and 3, as in {@link SignatureTypeToken}), to its outer extractor or
 * else to the target list.
 */
public final class TypeExtractor extends SignatureVisitor {
    public final List target;
    public final int wrap;
    public final TypeExtractor outer;
    public PartialTypeName incomplete;

    /** wrap: -1 to hand the token on as it is. */
    public TypeExtractor(List target, int wrap, TypeExtractor outer) {
        super(Opcodes.ASM9);
        this.target = target;
        this.wrap = wrap;
        this.outer = outer;
    }

    private void register(TypeToken token) {
        // Example: for int[][] the innermost extractor wraps the int token once, its outer wraps
        // that result again, and the top extractor (wrap -1) adds the two-level array token to
        // target unchanged.
        TypeToken wrapped = wrap < 0 ? token : new SignatureTypeToken(wrap, null, token);
        if (outer != null) {
            outer.register(wrapped);
        } else {
            target.add(wrapped);
        }
    }

    @Override
    public void visitBaseType(char descriptor) {
        // A primitive descriptor such as 'I' is passed as a one-character string to
        // ReflectClassType.typeName.
        register(new RawTypeToken(ReflectClassType.typeName(String.valueOf(descriptor))));
    }

    @Override
    public void visitTypeVariable(String name) {
        // Kind 1 marks a type variable token that carries only the variable's name.
        register(new SignatureTypeToken(1, name, null));
    }

    @Override
    public SignatureVisitor visitArrayType() {
        return new TypeExtractor(null, 0, this);
    }

    @Override
    public void visitClassType(String name) {
        incomplete = new TopLevelTypeName(name);
    }

    @Override
    public void visitInnerClassType(String name) {
        incomplete = new NestedTypeName(name, incomplete);
    }

    @Override
    public void visitTypeArgument() {
        // An unbounded * argument is recorded as the shared wildcard marker and gets no extractor
        // of its own.
        incomplete.parameters.add(WildcardTypeMarker.INSTANCE);
    }

    @Override
    public SignatureVisitor visitTypeArgument(char wildcard) {
        // '+' wraps as kind 2 and '-' as kind 3, while '=' gives -1, so an exact argument is added
        // unwrapped into the parameter list.
        return new TypeExtractor(incomplete.parameters, wildcard == EXTENDS ? 2 : wildcard == SUPER ? 3 : -1, null);
    }

    @Override
    public void visitEnd() {
        register(incomplete.toToken());
    }
}
