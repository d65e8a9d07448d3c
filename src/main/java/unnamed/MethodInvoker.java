package unnamed;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Invokes a reflected method on a fixed receiver, passing the requested class as the only argument.
 */
public final class MethodInvoker extends UnsafeAllocator {
    public final Method method;
    public final Object receiver;

    public MethodInvoker(Object receiver, Method method) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        // The class check runs before the reflective call, so an invalid type never reaches the
        // target method.
        ReflectiveBase.assertInstantiable(type);
        // Exceptions thrown by the method arrive wrapped in InvocationTargetException.
        return method.invoke(receiver, type);
    }
}
