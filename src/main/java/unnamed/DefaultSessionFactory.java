/*
 * Creates sessions that all share one provider, and counts two factories as equal exactly when
 * their providers are equal.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.assign.Assigner;

public final class DefaultSessionFactory implements ViewModelFactory {

    public final SessionProvider provider;

    public DefaultSessionFactory(DefaultSessionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Session createSession(TypeDescription config,
                           MethodDescription parameterList2,
                           Assigner resolver,
                           SessionContext sessionContext,
                           SessionListener sessionListener) {
        // Every argument is ignored, so each call builds a new session over the stored provider
        // with the fixed value 1.
        return new DefaultSession(provider, 1);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // This is an exact class comparison rather than instanceof, so only another factory of
        // this same class can compare equal.
        Class c = o.getClass();
        if (DefaultSessionFactory.class != c) {
            return false;
        }
        return provider.equals(((DefaultSessionFactory) o).provider);
    }

    @Override
    public final int hashCode() {
        // The class hash is mixed with the provider hash, so factories with equal providers always
        // get equal hashes, which matches equals.
        return DefaultSessionFactory.class.hashCode() * 31 + provider.hashCode();
    }
}
