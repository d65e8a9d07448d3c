/*
 * Carries the provider class and the files it was loaded from, and turns them into an
 * ExternalAttachment owner. isNullable always returns true, and attach, detach and createSession
 * always throw UnsupportedOperationException, so only the owner path is usable.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * byte-buddy-agent's attach accessor with external attachment (AttachProvider.create): the attach API's
 * virtual machine type and the class path it came from; it parses, checks and creates no keys.
 */
public final class VirtualMachineProvider extends AttachProvider {
    public final List files;

    public VirtualMachineProvider(Class providerClass, List files) {
        super(providerClass);
        this.files = files;
    }

    @Override
    public boolean isNullable() {
        // The attach API is loaded from the given files, so attaching needs an external process.
        return true;
    }

    @Override
    public DescriptorOwner getOwner() {
        // Each call builds a new ExternalAttachment from the class name and the same file list.
        return new ExternalAttachment(providerClass.getName(), files);
    }

    @Override
    public SessionResult attach(AttachRequest request) {
        throw new UnsupportedOperationException("An attach accessor parses no key format");
    }

    @Override
    public void detach(Session2 session) throws GeneralSecurityException {
        throw new UnsupportedOperationException("An attach accessor checks no key format");
    }

    @Override
    public SessionResult createSession(Session2 session) {
        throw new UnsupportedOperationException("An attach accessor creates no key");
    }
}
