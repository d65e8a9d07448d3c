/*
 * Callable reference whose invoke casts itself to SimpleNameReference and returns its receiver's
 * class simple name; subclasses of any other type throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;

public abstract class NamedObjectWrapper extends CallableReference implements ValueSupplier {

    public NamedObjectWrapper(Object wrapped) {
        super(wrapped);
    }

    @Override
    public final Object invoke() {
        return ((SimpleNameReference) this).receiver.getClass().getSimpleName();
    }
}
