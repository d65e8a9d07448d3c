/*
 * Looks up four declared ClassLoader methods by reflection, makes them accessible and keeps them
 * for defining classes and packages in any loader. getClassLoadingLock is optional, so the probe
 * works on VMs that lack it; the other three must exist or lookup throws.
 */
package unnamed;

import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;

/**
 * Defines classes through the class loader's own protected methods, opened by reflection (the
 * probe taken where the VM has no modules).
 */
public final class DefaultProbe implements ProbeResult {
    public final Method getPackage;
    public final Method defineClass;
    public final Method definePackage;
    public final Method getClassLoadingLock;

    public DefaultProbe(Method getPackage, Method defineClass, Method definePackage, Method getClassLoadingLock) {
        this.getPackage = getPackage;
        this.defineClass = defineClass;
        this.definePackage = definePackage;
        this.getClassLoadingLock = getClassLoadingLock;
    }

    public static ProbeResult create() throws Exception {
        DefaultProbe probe = lookup();
        // setAccessible is needed because these methods are protected; on a VM that refuses the
        // access this throws, and create fails.
        probe.getPackage.setAccessible(true);
        probe.defineClass.setAccessible(true);
        probe.definePackage.setAccessible(true);
        // Skipped when lookup found no getClassLoadingLock, which leaves the field null.
        if (probe.getClassLoadingLock != null) {
            probe.getClassLoadingLock.setAccessible(true);
        }
        return probe;
    }

    /**
     * The methods, not yet opened; a VM without getClassLoadingLock gets none.
     */
    static DefaultProbe lookup() throws NoSuchMethodException {
        Method getClassLoadingLock;
        try {
            getClassLoadingLock = ClassLoader.class.getDeclaredMethod("getClassLoadingLock", String.class);
        } catch (NoSuchMethodException ignored) {
            getClassLoadingLock = null;
        }
        // Parameter types must match exactly: defineClass takes a name, bytes, an offset, a length
        // and a protection domain; definePackage takes a name, six strings and a sealing URL.
        return new DefaultProbe(ClassLoader.class.getDeclaredMethod("getPackage", String.class),
                ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class, ProtectionDomain.class),
                ClassLoader.class.getDeclaredMethod("definePackage", String.class, String.class, String.class, String.class,
                        String.class, String.class, String.class, URL.class),
                getClassLoadingLock);
    }
}
