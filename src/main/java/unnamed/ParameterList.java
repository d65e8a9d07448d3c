/*
 * A list of parameter descriptions that answers whole-list questions by walking its items in
 * order. It reports whether all items are named and positioned, collects their types into a type
 * list, and builds a copy with each type rewritten by a substitution.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ParameterList extends SimpleListBase implements ParameterSource {
    public ParameterList() {
        super(0);
    }

    /**
     * Returns false at the first parameter lacking a name or a position; an empty list counts as
     * complete.
     */
    @Override
    public boolean isComplete() {
        Iterator it = this.iterator();
        while (it.hasNext()) {
            ParameterInfo next = (ParameterInfo) it.next();
            if (!next.isNamed() || !next.hasPosition()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public TypeCollection getTypes() {
        ArrayList arrayList = new ArrayList(size());
        Iterator it = iterator();
        while (it.hasNext()) {
            arrayList.add(((ParameterInfo) it.next()).getType());
        }
        return new TypeListImpl(0, arrayList);
    }

    @Override
    public final ParameterCollection substitute(FeatureMatcher featureMatcher) {
        ArrayList arrayList = new ArrayList(size());
        Iterator it = iterator();
        while (it.hasNext()) {
            // Each item must be a ParameterImpl. The snapshot keeps its annotations and passes
            // null for a missing name or position.
            ParameterImpl parameter = (ParameterImpl) (ParameterInfo) it.next();
            arrayList.add(new ParameterSnapshot((ReflectType) parameter.getType().transform(new TypeSubstitution(featureMatcher)), parameter.getDeclaredAnnotations(), parameter.isNamed() ? parameter.getName() : null, parameter.hasPosition() ? Integer.valueOf(parameter.getPosition()) : null));
        }
        return new ParameterCollection(0, arrayList);
    }

    @Override
    public final ItemList newList(List list) {
        return new ParameterItemList(list);
    }
}
