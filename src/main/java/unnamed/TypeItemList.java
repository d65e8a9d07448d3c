/*
 * Presents a backing list as parameter infos built on demand for an owning method, each built
 * again on every get. Both kinds take their size from the backing list. Kind 0 reads entries as
 * type sources and gives items no annotations, name or modifiers, while other kinds read parameter
 * tokens and keep their name, modifiers and annotations. Each item's offset is the summed size of
 * all earlier parameters, plus one for the receiver when the owner is not static.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TypeItemList extends ParameterList {
    public final MethodInfo owner;

    public final List entries;

    public final int kind;

    public TypeItemList(MethodInfo resolver, List list, int kind) {
        this.kind = kind;
        this.owner = resolver;
        this.entries = list;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.entries.size();
            default:
                return this.entries.size();
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                return createItem(i);
            default:
                return createItem(i);
        }
    }

    public final ParameterInfo createItem(int i) {
        int kind = this.kind;
        List originalList = this.entries;
        // offset starts after the implicit receiver slot unless the owner is static
        int offset;
        switch (kind) {
            case 0:

                // The owner must be a ReturnCheck, otherwise this cast throws ClassCastException.
                offset = !((ReturnCheck) this.owner).isStatic() ? 1 : 0;
                // Example: a non-static owner with earlier parameter sizes 2 and 1 gives the item
                // at index 2 the offset 1 + 2 + 1 = 4.
                for (int j = 0; j < i; j++) {
                    TypeSource typeRef = (TypeSource) originalList.get(j);
                    SizeInfo typeHandle = typeRef.getSize();
                    int typeSize = typeHandle.value;
                    offset += typeSize;
                }

                    TypeSource typeRef = (TypeSource) originalList.get(i);
                    ReflectType itemType = typeRef.getSelf();
                    List emptyList = Collections.emptyList();
                    // Kind 0 items get an empty annotation list and null name and modifiers.
                    ParameterInfo item = new LatentParameter(owner, itemType, emptyList, null, null, i, offset);

                    return item;
            default:
                offset = !((ReturnCheck) this.owner).isStatic() ? 1 : 0;
                // Same offset sum as kind 0, taken from each token's type size over the entries
                // before i.
                for (ParameterToken token : (List<ParameterToken>) originalList.subList(0, i)) {
                    SizeInfo typeData = token.type.getSize();
                    offset += typeData.value;
                }

                    ParameterToken listItem = (ParameterToken) originalList.get(i);
                    // The token's annotations are wrapped in a WrappedList before being passed
                    // along with its name and modifiers.
                    ParameterInfo itemContext = new LatentParameter(
                            this.owner,
                            listItem.type,
                            new WrappedList(0, listItem.annotations),
                            listItem.name,
                            listItem.modifiers,
                            i,
                            offset
                    );

                            return itemContext;
        }
    }
}
