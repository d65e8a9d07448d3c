package unnamed;

import java.security.ProtectionDomain;

/**
 * Loader that can produce a copy bound to a given protection domain.
 */
@SuppressWarnings("ConstantConditions")
public interface DomainAwareLoader extends ClassLoaderInterceptor {

    /**
     * @param protectionDomain The protection domain to bind.
     * @return A loader that binds the protection domain.
     */
    DomainAwareLoader make(ProtectionDomain protectionDomain);

}
