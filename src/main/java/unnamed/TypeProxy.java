/*
 * Forwards arity and self-resolution to a delegate type that subclasses supply. getSelf returns
 * this proxy itself, while resolveSelf returns the delegate's own view of itself.
 */
package unnamed;

import net.bytebuddy.description.ModifierReviewable;

public abstract class TypeProxy extends ModifierReviewable.AbstractBase implements ReflectType {
    protected abstract ReflectType getDelegate();

    @Override
    public final int getArity() {
        return this.getDelegate().getArity();
    }

    @Override
    public final ReflectType getSelf() {
        return this;
    }

    public final ReflectType resolveSelf() {
        return this.getDelegate().getSelf();
    }
}
