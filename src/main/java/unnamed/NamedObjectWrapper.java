package unnamed;

public abstract class NamedObjectWrapper extends ObjectWrapper implements ValueSupplier {

    public NamedObjectWrapper(Object wrapped) {
        super(wrapped);
    }

    @Override
    public final Object invoke() {
        // Yields the receiver's simple class name; only works when this instance is a
        // SimpleNameReference, otherwise the cast throws.
        return ((SimpleNameReference) this).receiver.getClass().getSimpleName();
    }
}
