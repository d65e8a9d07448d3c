/*
 * Exposes a backing list only through AbstractList's get and size, so add, set and remove throw
 * UnsupportedOperationException. Reads still see later changes made to the backing list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of a protobuf string list.
 */
public final class UnmodifiableTextList extends AbstractList {
    public final List list;

    public UnmodifiableTextList(List list) {
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return list.get(index);
    }

    @Override
    public final int size() {
        return list.size();
    }
}
