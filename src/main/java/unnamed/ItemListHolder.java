/*
 * A BaseElement that stores the given list reference without copying it.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder extends BaseElement {
    public final List items;

    public ItemListHolder(List items) {
        this.items = items;
    }
}
