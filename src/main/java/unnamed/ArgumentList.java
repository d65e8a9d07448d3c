/*
 * Presents a fixed root type followed by named types as one type list. The root sits at index 0,
 * and the name at position i sits at index i + 1. Named types are looked up in the type pool on
 * every get call rather than stored.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.description.type.TypeList;
import net.bytebuddy.pool.TypePool;
import java.util.ArrayList;
import java.util.List;

public final class ArgumentList extends TypeList.AbstractBase {

    public final TypeDescription root;
    public final TypePool lookup;
    public final List<String> names;

    /**
     * Stores the given list itself, so later changes to it show up in size, get and
     * toInternalNames.
     */
    public ArgumentList(TypeDescription root, TypePool lookup, ArrayList<String> names) {
        this.root = root;
        this.lookup = lookup;
        this.names = names;
    }

    @Override
    public final String[] toInternalNames() {
        // One slot more than names for the root; e.g. names ["java.util.List"] give {root's
        // internal name, "java/util/List"}. The cast throws ClassCastException for a root not
        // built on TypeDescription.AbstractBase.
        String[] superName = new String[names.size() + 1];
        int index = 0;
        superName[index++] = ((TypeDescription.AbstractBase) root).getInternalName();
        for (String name : names)
            superName[index++] = name.replace('.', '/');
        return superName;
    }

    @Override
    public final TypeDescription get(int index) {
        return index == 0 ? root : lookup.describe(names.get(index - 1)).resolve();
    }

    @Override
    public final int size() {
        return names.size() + 1;
    }

}
