package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.security.PrivilegedAction;

/**
 * Single privileged action that picks a probe by platform and feature flag and reports any failure
 * as an ErrorResult instead of throwing.
 */
public enum ProbeAction implements PrivilegedAction {

    INSTANCE;

    @Override
    public final Object run() {
        ProbeResult result = null;
        try {
            if (Platform.isAvailable()) {
                if (FeatureFlags.instance.isEnabled()) {
                    result = FirstProbe.create();
                } else {
                    result = PrimaryProbe.create();
                }
            } else {
                result = DefaultProbe.create();
            }
        } catch (InvocationTargetException ex) {
            result = new ErrorResult(ex.getTargetException().getMessage());
        } catch (Exception ex) {
            result = new ErrorResult(ex.getMessage());
        }
        return result;
    }
}
