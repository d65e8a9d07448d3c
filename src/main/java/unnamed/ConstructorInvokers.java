/*
 * Static helpers for building objects through a Mockito MemberAccessor. invokeConstructor gives
 * the construction hook a reflective call wrapping the accessor, constructor and arguments, so the
 * hook decides how the call runs. newInstance asks the accessor directly, with no hook.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.mockito.plugins.MemberAccessor;

public abstract class ConstructorInvokers {
    public static Object invokeConstructor(MemberAccessor accessor,
                                    Constructor constructor,
                                    MemberAccessor.OnConstruction onConstruction,
                                    Object... args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        return onConstruction.invoke(new ReflectiveCall(accessor, constructor, args, 5));
    }

    public static Object newInstance(MemberAccessor accessor, Constructor constructor, Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        return accessor.newInstance(constructor, args);
    }
}
