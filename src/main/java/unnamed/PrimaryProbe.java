/*
 * Gets the class loader methods through DefaultProbe.lookup and makes each one callable by writing
 * true into AccessibleObject's override field with Unsafe, without going through setAccessible.
 * The same probe object is returned as the ProbeResult.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/**
 * Opens the class loader's protected methods by setting their override flag through Unsafe (the
 * probe taken on a VM with modules where Unsafe cannot inject).
 */
public final class PrimaryProbe {
    private PrimaryProbe() {
    }

    public static ProbeResult create() throws Exception {
        // The field offset is read once and reused for every method.
        long override = UnsafeAccess.UNSAFE.objectFieldOffset(AccessibleObject.class.getDeclaredField("override"));
        DefaultProbe probe = DefaultProbe.lookup();
        for (Method method : new Method[]{probe.getPackage, probe.defineClass, probe.definePackage, probe.getClassLoadingLock}) {
            // An entry is null when the probe found no such method, and it is skipped.
            if (method != null) {
                UnsafeAccess.UNSAFE.putBoolean(method, override, true);
            }
        }
        return probe;
    }
}
