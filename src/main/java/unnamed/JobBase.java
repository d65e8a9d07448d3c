package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * kotlinx.coroutines' completion handler base: a node of a job's lock-free handler list
 * (AbstractJobHandle removes itself from it).
 */
public abstract class JobBase extends LockFreeLinkedListNode {
}
