/*
 * List view over parameter infos whose size follows the underlying list. Each get builds a new
 * ParameterView from the parent, the info at that index and the options, and an index out of range
 * throws from the underlying list.
 */
package unnamed;

import java.util.List;

public final class WrappedList extends ParameterList {
    public final Object options;
    public final Object items;
    public final Object parent;

    public WrappedList(ParameterOwner parent, ParameterInfoList items, TypeContext options) {
        this.parent = parent;
        this.items = items;
        this.options = options;
    }

    @Override
    public final Object get(int i) {
        return new ParameterView((ParameterOwner) this.parent, (ParameterInfo) ((List) this.items).get(i),
                (TypeContext) this.options);
    }

    @Override
    public final int size() {
        return ((List) this.items).size();
    }
}
