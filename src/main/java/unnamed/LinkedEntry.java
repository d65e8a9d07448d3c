package unnamed;

/**
 * One node of a doubly linked map: a key, its value and the links to the nodes before and after it
 * (walked by NodeIterator).
 */
public class LinkedEntry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
