package unnamed;

/**
 * The declaration container that owns a described class (see ClassDescriptor.getOwner()).
 */
public interface DescriptorOwner {
}
