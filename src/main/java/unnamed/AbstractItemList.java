/*
 * A read-only list of the type model tagged with an int kind; subclasses supply the elements and
 * createWithItems.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Base of the type model's read-only lists; a subclass says how to wrap other items into a list of
 * its own kind.
 */
public abstract class AbstractItemList extends AbstractList implements ItemListView {
    public final int kind;

    public AbstractItemList(int kind) {
        this.kind = kind;
    }

    public abstract ItemListView createWithItems(List items);
}
