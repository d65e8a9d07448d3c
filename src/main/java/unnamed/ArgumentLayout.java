/*
 * Abstract base holding the instrumented method, two advice types and a map of named locals;
 * subclasses compute copying, offsets, indexes and the prologue from them.
 */
package unnamed;

import java.util.TreeMap;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.jar.asm.MethodVisitor;

/**
 * Where the instrumented method's arguments live once advice reserves its local variables after them: the
 * instrumented method, the exit advice's type (firstType), the named local variables (typeMap) and the enter
 * advice's type (secondType) (ByteBuddy's argument handler of the instrumented method, which it keeps protected).
 */
public abstract class ArgumentLayout {
    /**
     * A raw TreeMap, so its key and value types are unchecked at compile time, and iteration
     * follows key order.
     */
    public final TreeMap typeMap;
    public final MethodDescription method;
    public final TypeDefinition firstType;
    public final TypeDefinition secondType;

    /**
     * All four values are stored as given, without null checks.
     */
    protected ArgumentLayout(TreeMap typeMap, MethodDescription method, TypeDefinition firstType, TypeDefinition secondType) {
        this.typeMap = typeMap;
        this.method = method;
        this.firstType = firstType;
        this.secondType = secondType;
    }

    public abstract boolean copiesArguments();

    public abstract int resolveOffset(int offset);

    public abstract int resolveIndex(int index);

    /** Writes what must run before the method's code; returns the extra operand stack it needs. */
    public abstract int prepare(MethodVisitor visitor);
}
