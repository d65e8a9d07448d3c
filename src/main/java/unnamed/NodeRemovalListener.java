/*
 * Callback run for each node removed while the map is walked.
 */
package unnamed;

/**
 * Told when a node is removed from the linked map it walks, before the node's links are cleared.
 */
public interface NodeRemovalListener {
    void removeNode(LinkedEntry node);
}
