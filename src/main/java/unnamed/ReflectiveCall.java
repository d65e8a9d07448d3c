/*
 * Defers one constructor call: it captures the accessor, the constructor and the arguments, so a
 * construction handler can decide when newInstance runs.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.mockito.plugins.MemberAccessor;

/**
 * The construction that a {@link MemberAccessor.OnConstruction} handler runs: instantiates the
 * constructor through the member accessor. {@code kind} tells which construction its caller meant;
 * the only one used (5) is this plain instantiation.
 */
public final class ReflectiveCall implements MemberAccessor.ConstructionDispatcher {

    public final MemberAccessor accessor;
    public final Constructor constructor;
    public final Object[] args;
    public final int kind;

    public ReflectiveCall(MemberAccessor accessor, Constructor constructor, Object[] args, int kind) {
        this.accessor = accessor;
        this.constructor = constructor;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Object newInstance() throws InstantiationException, InvocationTargetException, IllegalAccessException {
        // kind is not read here. Every call runs the same constructor with the same argument
        // array, and exceptions from the accessor pass straight to the caller.
        return accessor.newInstance(constructor, args);
    }
}
