package unnamed;

/**
 * Stateless singleton that hands package lookup to DefiningClassLoader.getPackageOf.
 */
public enum PackageGetter implements PackageLookup {
    INSTANCE;

    @Override
    public final Package getPackage(DefiningClassLoader classLoader, String pkgName) {
        return DefiningClassLoader.getPackageOf(classLoader, pkgName);
    }
}
