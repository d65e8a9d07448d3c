/*
 * Iterates a chain of linked entries from a start entry up to and including an end entry. It steps
 * forwards or backwards according to the DirectionalNodeIterator mode, and it casts itself to that
 * type, so every instance must be one. As a removal listener, it moves its cursor and end past
 * entries that are unlinked during iteration.
 */
package unnamed;

import java.util.Iterator;

public abstract class NodeIterator implements Iterator, NodeRemovalListener {
    public LinkedEntry end;
    public LinkedEntry next;

    public NodeIterator(LinkedEntry next, LinkedEntry end) {
        this.end = end;
        this.next = next;
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        LinkedEntry next = this.next;
        this.next = findNext();
        return next;
    }

    @Override
    public final void removeNode(LinkedEntry node) {
        // When the removed node is both next and end, nothing is left to visit, so both are
        // cleared.
        if (this.end == node && node == this.next) {
            this.next = null;
            this.end = null;
        }
        LinkedEntry end = this.end;
        // A removed end retreats one step toward the start: mode 0 walks forward through next, so
        // its end moves back through previous, and the other mode does the reverse.
        if (end == node) {
            LinkedEntry previous;
            // the subclass's mode selects the iteration direction
            switch (((DirectionalNodeIterator) this).mode) {
                case 0:
                    previous = end.previous;
                    break;
                default:
                    previous = end.next;
                    break;
            }
            this.end = previous;
        }
        // Next is advanced only after end is adjusted, so findNext compares against the new end.
        if (this.next == node) {
            this.next = findNext();
        }
    }

    public final LinkedEntry findNext() {
        // Returns null once the current entry is the end or no end remains, which makes the end
        // inclusive.
        if (this.next == this.end || this.end == null) {
            return null;
        }
        switch (((DirectionalNodeIterator) this).mode) {
            case 0:
                return this.next.next;
            default:
                return this.next.previous;
        }
    }
}
