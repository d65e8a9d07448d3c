/*
 * Class-loader interceptor that injects a map of types into the given loader through ByteBuddy's
 * reflection-based ClassInjector and returns that injector's result. It holds no state, so all
 * instances are equal to one another and share one hash code.
 */
package unnamed;

import net.bytebuddy.dynamic.loading.ClassInjector;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@link ClassLoaderInterceptor} that injects the given types into a class loader.
 */
public final class LoaderMapResolver implements ClassLoaderInterceptor {

    @Override
    public final Map intercept(ClassLoader loader, LinkedHashMap map) {
        return new ClassInjector.UsingReflection(loader, null).inject(map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        Class<? extends Object> cls = obj.getClass();
        if (LoaderMapResolver.class != cls) return false;
        LoaderMapResolver loaderMapResolver = (LoaderMapResolver) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return LoaderMapResolver.class.hashCode() * 31;
    }
}
