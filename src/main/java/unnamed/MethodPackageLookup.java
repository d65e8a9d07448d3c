/*
 * Gets a Package from a Byte Buddy class loader by calling a reflected method on that loader with
 * the package name. Two lookups are equal when they hold equal methods.
 */
package unnamed;

import net.bytebuddy.dynamic.loading.ByteArrayClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodPackageLookup implements PackageLookup {
    public final Method method;

    public MethodPackageLookup(final Method method) {
        this.method = method;
    }

    @Override
    public final Package getPackage(final ByteArrayClassLoader packageLoader, final String packageName) {
        try {
            // The loader is the receiver and the package name the only argument; the returned
            // object is cast to Package.
            return (Package) this.method.invoke(packageLoader, packageName);
        } catch (final IllegalAccessException e) {
            // Reflection failures become IllegalStateException; for an exception thrown inside the
            // invoked method, the underlying cause is wrapped instead of the
            // InvocationTargetException.
            throw new IllegalStateException(e);
        } catch (final InvocationTargetException e2) {
            throw new IllegalStateException(e2.getTargetException());
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (this.getClass() != other.getClass()) {
            return false;
        }
        if (!this.method.equals(((MethodPackageLookup) other).method)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the class hash with the method hash, matching equals, which compares class and
        // method.
        int n = this.getClass().hashCode();
        n = n * 31 + this.method.hashCode();
        return n;
    }
}
