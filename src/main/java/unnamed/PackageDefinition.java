/*
 * Contract for the values needed to define a package: its identity, its version fields, and
 * whether it is sealed.
 */
package unnamed;

import java.net.URL;

/**
 * The properties of a package that is to be defined by a class loader.
 */
public interface PackageDefinition {

    URL getImplementationUrl();

    String getImplementationVendor();

    String getImplementationVersion();

    String getSpecificationTitle();

    String getSpecificationVendor();

    String getSpecificationVersion();

    String getImplementationTitle();

    boolean isCompatibleWith();

    boolean isSealed();
}
