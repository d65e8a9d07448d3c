/*
 * Privileged action that picks a probe: with module support, FirstProbe when unsafe injection is
 * available, else PrimaryProbe; without it, DefaultProbe. Any Exception becomes an ErrorResult
 * carrying its message instead of propagating, so run returns a result on every Exception path.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedAction;
import net.bytebuddy.dynamic.loading.ClassInjector;
import net.bytebuddy.utility.JavaModule;

public enum ProbeAction implements PrivilegedAction {

    INSTANCE;

    @Override
    public final Object run() {
        ProbeResult result = null;
        try {
            if (JavaModule.isSupported()) {
                if (ClassInjector.UsingUnsafe.isAvailable()) {
                    result = FirstProbe.create();
                } else {
                    result = PrimaryProbe.create();
                }
            } else {
                result = DefaultProbe.create();
            }
        } catch (InvocationTargetException ex) {
            // Unwraps the reflective wrapper so the message comes from the exception actually
            // thrown.
            result = new ErrorResult(ex.getTargetException().getMessage());
        } catch (Exception ex) {
            result = new ErrorResult(ex.getMessage());
        }
        return result;
    }
}
