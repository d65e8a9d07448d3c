/*
 * Gathers a method's generic signature as ASM visits it: each formal type variable with its
 * bounds, then token lists for the parameters, return type and exceptions, which result turns into
 * a MethodSignature. Each visit hands a TypeExtractor the list it should fill.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.bytebuddy.jar.asm.Opcodes;
import net.bytebuddy.jar.asm.signature.SignatureVisitor;

/**
 * ByteBuddy's extractor of a method's generic signature (the type pool's
 * GenericTypeExtractor.ForSignature.OfMethod): it collects the formal type variables with their
 * bounds and the tokens of the parameter, return and exception types.
 */
public final class ByteSink extends SignatureVisitor {
    public final List typeVariables = new ArrayList();
    public String currentSymbol;
    public List currentBounds;
    public final List parameterTypes = new ArrayList();
    public final List returnType = new ArrayList();
    public final List exceptionTypes = new ArrayList();

    public ByteSink() {
        super(Opcodes.ASM9);
    }

    /**
     * A variable is recorded only when the next one starts or the parameters or return type begin,
     * because its bounds arrive in later visits after its name; clearing currentSymbol keeps it
     * from being recorded twice.
     */
    private void collectTypeVariable() {
        if (currentSymbol != null) {
            typeVariables.add(new TypeParameterSpec(currentSymbol, currentBounds));
            currentSymbol = null;
        }
    }

    @Override
    public void visitFormalTypeParameter(String name) {
        collectTypeVariable();
        currentSymbol = name;
        currentBounds = new ArrayList();
    }

    @Override
    public SignatureVisitor visitClassBound() {
        return new TypeExtractor(currentBounds, -1, null);
    }

    @Override
    public SignatureVisitor visitInterfaceBound() {
        return new TypeExtractor(currentBounds, -1, null);
    }

    @Override
    public SignatureVisitor visitParameterType() {
        collectTypeVariable();
        return new TypeExtractor(parameterTypes, -1, null);
    }

    @Override
    public SignatureVisitor visitReturnType() {
        collectTypeVariable();
        return new TypeExtractor(returnType, -1, null);
    }

    @Override
    public SignatureVisitor visitExceptionType() {
        // No flush here: exception types come after the return type, whose visit has already
        // recorded any last type variable.
        return new TypeExtractor(exceptionTypes, -1, null);
    }

    /** The method's resolution by the tokens read. */
    public Object result() {
        // Reads the first return token, so it must run after the return type was visited; with an
        // empty list get(0) throws IndexOutOfBoundsException.
        return new MethodSignature((TypeToken) returnType.get(0), parameterTypes, exceptionTypes);
    }
}
