/*
 * Single descriptor meaning nothing was found. Its flag queries answer false, and its class and
 * owner accessors throw IllegalStateException.
 */
package unnamed;

/**
 * The descriptor for nothing found: not sealed (not usable), so a {@link CompositeMatcher} goes on to the next
 * matcher; it has no class and no owner to give.
 */
public enum NoOpProvider implements ClassDescriptor {
    INSTANCE;

    @Override
    public Class getJavaClass() {
        throw new IllegalStateException("Cannot read the class of an unavailable descriptor");
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isSealed() {
        return false;
    }

    @Override
    public DescriptorOwner getOwner() {
        throw new IllegalStateException("Cannot read the owner of an unavailable descriptor");
    }
}
