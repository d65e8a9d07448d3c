/*
 * Adds no behaviour of its own; the constructor only hands the receiver to NamedObjectWrapper.
 */
package unnamed;

/**
 * The callable reference bound to a receiver that a {@link NamedObjectWrapper} is: invoked, it gives the simple
 * name of its receiver's class.
 */
public abstract class SimpleNameReference extends NamedObjectWrapper {
    public SimpleNameReference(Object receiver) {
        super(receiver);
    }
}
