/*
 * A leaf style element named "solidColor": it has no children and does nothing when a visitor
 * applies effects.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SolidColorPaint extends StyleElement implements NamedElement {

    @Override
    public final List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public final void applyEffect(ElementVisitor visitor) {

    }

    @Override
    public final String getTypeName() {
        return "solidColor";
    }
}
