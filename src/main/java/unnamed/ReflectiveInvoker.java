/*
 * Allocator that creates an instance by reflectively calling a stored static method with the
 * target class and Object.class. It first checks that the class may be instantiated.
 */
package unnamed;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends UnsafeAllocator {

  public final Method method;

  public ReflectiveInvoker(Method method) {
    super();
    this.method = method;
  }

  @Override
  public final Object newInstance(Class clazz)
      throws IllegalAccessException, InvocationTargetException {
    ReflectiveBase.assertInstantiable(clazz);
    return method.invoke(null, clazz, Object.class);
  }
}
