/*
 * Adds nothing to the forwarding of its base class.
 */
package unnamed;

/**
 * The node provider NodeProviderCompat makes from API 26 on; it forwards as NodeProviderBase does.
 */
public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(NodeProviderCompat compat) {
        super(compat);
    }
}
