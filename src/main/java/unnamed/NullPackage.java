/*
 * Single enum instance standing for an undefined package. Every implementation and specification
 * property getter, and the compatibility check, throw IllegalStateException, so a caller that may
 * hold this instance has to compare against INSTANCE before reading any property.
 */
package unnamed;

import java.net.URL;

public enum NullPackage implements PackageDefinition {
    INSTANCE;

    @Override
    public final URL getImplementationUrl() {
        throw new IllegalStateException("Cannot read property of undefined package");
    }

    @Override
    public final String getImplementationVendor() {
        throw new IllegalStateException("Cannot read property of undefined package");
    }

    @Override
    public final String getImplementationVersion() {
        throw new IllegalStateException("Cannot read property of undefined package");
    }

    @Override
    public final String getSpecificationTitle() {
        throw new IllegalStateException("Cannot read property of undefined package");
    }

    @Override
    public final String getSpecificationVendor() {
        throw new IllegalStateException("Cannot read property of undefined package");
    }

    @Override
    public final String getSpecificationVersion() {
        throw new IllegalStateException("Cannot read property of undefined package");
    }

    @Override
    public final String getImplementationTitle() {
        throw new IllegalStateException("Cannot read property of undefined package");
    }

    @Override
    public final boolean isCompatibleWith() {
        throw new IllegalStateException("Cannot check compatibility to undefined package");
    }

    @Override
    public final boolean isSealed() {
        // The only member that returns normally: an undefined package answers as not sealed.
        return false;
    }
}
