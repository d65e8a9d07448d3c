package unnamed;

import net.bytebuddy.dynamic.loading.ByteArrayClassLoader;

/**
 * Stateless singleton that hands package lookup to ByteArrayClassLoader.getPackageOf.
 */
public enum PackageGetter implements PackageLookup {
    INSTANCE;

    @Override
    public final Package getPackage(ByteArrayClassLoader classLoader, String pkgName) {
        return classLoader.getDefinedPackage(pkgName);
    }
}
