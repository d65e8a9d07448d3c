/*
 * List of type entries with two modes over the same backing List. Mode 0 returns items as
 * TypeElement and mode 1 returns them as TypeToken. createWithItems keeps the current mode.
 * substitute always yields a mode-0 list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TypeList extends AbstractItemList {
    public int mode;
    public final List items;

    @Override
    public final ItemListView createWithItems(List newItems) {
        switch (this.mode) {
            case 0:
                return new TypeList(0, newItems);
            default:
                return new TypeList(1, newItems);
        }
    }

    public TypeList(TypeElement[] types) {
        // Arrays.asList wraps the given array, so the list has a fixed size and writes to the
        // array show through.
        this(0, Arrays.asList(types));
    }

    public TypeList(int mode, List types) {
        super(0);
        this.mode = mode;
        this.items = types;
    }

    public final TypeList substitute(TypeSubstitutor substitutor) {
        List items = this.items;
        // Elements are substituted in order into a list presized to the same length, so the result
        // keeps both size and ordering.
        List types = new ArrayList(items.size());
        for (TypeElement type : (List<TypeElement>) items) {
            types.add(type.substitute(substitutor));
        }

        return new TypeList(0, types);
    }

    @Override
    public final Object get(int index) {
        switch (this.mode) {
            case 0:
                return (TypeElement)this.items.get(index);
            default:
                return (TypeToken)this.items.get(index);
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
