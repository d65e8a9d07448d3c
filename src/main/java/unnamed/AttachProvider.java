/*
 * Chooses an attach-API provider by asking a class loader for the VirtualMachine class, and fixes
 * the ClassDescriptor answers that every subclass shares. A subclass supplies attach, detach and
 * session creation, while isSealed and getJavaClass are final.
 */
package unnamed;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public abstract class AttachProvider implements ClassDescriptor {
    public final Class providerClass;

    /**
     * Returns a provider for the attach API when the loader can find it, else the no-op provider.
     */
    public static ClassDescriptor create(ClassLoader loader, File... files) {
        try {
            Class providerClass = loader.loadClass("com.sun.tools.attach.VirtualMachine");
            return new VirtualMachineProvider(providerClass, Arrays.asList(files));
        } catch (ClassNotFoundException classNotFound) {
            return NoOpProvider.INSTANCE;
        }
    }

    public AttachProvider(Class providerClass) {
        this.providerClass = providerClass;
    }

    @Override
    public final boolean isSealed() {
        return true;
    }

    @Override
    public final Class getJavaClass() {
        return providerClass;
    }

    public abstract SessionResult attach(AttachRequest request) throws AttachException;

    public abstract void detach(Session2 session) throws GeneralSecurityException;

    public abstract SessionResult createSession(Session2 session);
}
