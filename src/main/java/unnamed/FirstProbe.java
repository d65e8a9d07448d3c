/*
 * A ProbeResult that can only be obtained through create, which first checks that ByteBuddy's
 * Unsafe class injector is available on this VM.
 */
package unnamed;

import net.bytebuddy.dynamic.loading.ClassInjector;

/**
 * The probe taken on a VM with modules where Unsafe can inject: classes are then defined through
 * ByteBuddy's Unsafe injector, and no class loader method needs opening.
 */
public final class FirstProbe implements ProbeResult {
    private FirstProbe() {
    }

    public static ProbeResult create() {
        if (!ClassInjector.UsingUnsafe.isAvailable()) {
            // Failing here ensures no FirstProbe instance exists where Unsafe injection is
            // unavailable.
            throw new IllegalStateException("Unsafe injection is not available");
        }
        return new FirstProbe();
    }
}
