/*
 * Matches an element when exactly one child element of its parent passes a tag filter. With no
 * tag, every sibling counts, so it tests for an only child. In of-type mode with no tag given, the
 * element's own tag is used. An element without a parent always matches.
 */
package unnamed;

import java.util.List;

public final class OnlyChildSelector implements ElementSelector {

    public final boolean ofType;

    public final String tagName;

    public OnlyChildSelector(boolean z, String str) {
        this.ofType = z;
        this.tagName = str;
    }

    @Override
    public final boolean matches(TypedHolder holder, DomElement element) {
        boolean ofType = this.ofType;
        String tagName = this.tagName;
        // The substituted tag lives in a local, so the selector's field is never changed and one
        // instance can be reused across elements.
        if (ofType && tagName == null) {
            tagName = element.tagName();
        }
        DomParent parent = element.parent;
        int matching;
        if (parent != null) {
            matching = 0;
            for (DomNode node : (List<DomNode>) parent.childElements()) {
                DomNode sibling = (DomElement) node;
                if (tagName != null && !sibling.tagName().equals(tagName)) {
                    continue;
                }
                matching++;
            }
        } else {
            matching = 1;
        }
        return matching == 1;
    }

    @Override
    public final String toString() {
        return this.ofType ? String.format("only-of-type <%s>", this.tagName) : String.format("only-child");
    }
}
