/*
 * Module holder built with a name and the value 2 whose entries are the list given to the
 * constructor, returned as that same list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NamedListSource extends DynamicModuleHolder {
    public final List items;

    public NamedListSource(String str, ArrayList arrayList) {
        super(str, 2);
        this.items = arrayList;
    }

    @Override
    public final List getEntries() {
        return this.items;
    }
}
