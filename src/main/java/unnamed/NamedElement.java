/*
 * Contract for a container element: it exposes its children and adds a child visitor.
 */
package unnamed;

import java.util.List;

/**
 * An SVG element that holds child elements (SolidColorPaint holds none): its children, and the
 * adding of one. ByteBuddy's NamedElement is another type (NameMatcher and TypedElement import it).
 */
public interface NamedElement {
    List getChildren();

    void applyEffect(ElementVisitor child);
}
