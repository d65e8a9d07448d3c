/*
 * Describes a class by its Java class, nullability, sealed state and owner.
 */
package unnamed;

public interface ClassDescriptor {
    Class getJavaClass();

    boolean isNullable();

    boolean isSealed();

    DescriptorOwner getOwner();
}
