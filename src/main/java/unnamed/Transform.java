/*
 * Abstract one-argument function whose toString is the simple class name, an at sign, and an
 * identity hash string.
 */
package unnamed;

public abstract class Transform {
    public abstract Object apply(final Object object);

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + "@" + IdentityUtil.hashString(this);
    }
}
