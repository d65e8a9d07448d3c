/*
 * Gives a module's own classes precedence over the parent's, so a class present in both is loaded
 * from the module path.
 */
package unnamed;

import dalvik.system.PathClassLoader;

/**
 * Loads classes from a module directory before asking its parent, except the platform's own
 * java.* and android.* classes, which always come from the parent.
 */
public final class ChildClassLoader extends PathClassLoader {

    public ChildClassLoader(ClassLoader parent, String path) {
        super(path, parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("java.") && !name.startsWith("android.")) {
            try {
                // A miss throws ClassNotFoundException, which is caught so the lookup falls
                // through to super.loadClass.
                return findClass(name);
            } catch (ClassNotFoundException e) {
            }
        }
        return super.loadClass(name, resolve);
    }
}
