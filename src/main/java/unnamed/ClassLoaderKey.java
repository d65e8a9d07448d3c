/*
 * Serves as a map key for a class loader, based on object identity instead of equals. It can also
 * match a WeakClassLoaderRef that points to the same loader.
 */
package unnamed;

public final class ClassLoaderKey {
  public final int identityHash;
  public final ClassLoader classLoader;

  public ClassLoaderKey(ClassLoader classLoader) {
    this.classLoader = classLoader;
    // The identity hash is computed once and stored, so hashCode never has to call back into the
    // loader.
    this.identityHash = System.identityHashCode(classLoader);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof ClassLoaderKey) {
      return classLoader == ((ClassLoaderKey) other).classLoader;
    } else if (other instanceof WeakClassLoaderRef) {
      WeakClassLoaderRef second = (WeakClassLoaderRef) other;
      return identityHash == second.identityHash && classLoader == second.get();
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return identityHash;
  }
}
