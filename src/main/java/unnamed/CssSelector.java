/*
 * One simple selector in a CSS-style chain: a combinator code, an optional element name, attribute
 * conditions and pseudo-classes. toString renders it back to selector text.
 */
package unnamed;

import java.util.ArrayList;

public final class CssSelector {
    public int combinator;
    public String element;
    public ArrayList attributes;
    public ArrayList pseudoClasses;

    public CssSelector(int combinator, String elementName) {
        this.combinator = 0;
        this.element = null;
        this.attributes = null;
        this.pseudoClasses = null;
        // A combinator of 0 is stored as 1, so the field never holds 0 after construction.
        if (combinator == 0) {
            combinator = 1;
        }
        this.combinator = combinator;
        this.element = elementName;
    }

    public final void addAttribute(String name, int operation, String value) {
        // The list is created lazily and stays null until the first condition is added; toString
        // skips a null list.
        if (this.attributes == null) {
            this.attributes = new ArrayList();
        }
        this.attributes.add(new AttributeCondition(name, operation, value));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int comb = this.combinator;
        // Code 2 prints "> " and code 3 prints "+ ". Any other code, including the default 1,
        // prints no prefix.
        if (comb == 2) {
            sb.append("> ");
        } else if (comb == 3) {
            sb.append("+ ");
        }
        String elem = this.element;
        // A null element prints as the universal *.
        if (elem == null) {
            elem = "*";
        }
        sb.append(elem);
        if (this.attributes != null) {
            for (AttributeCondition attr : (ArrayList<AttributeCondition>) this.attributes) {
                sb.append('[');
                sb.append(attr.name);
                int op = attr.operation;
                String val = attr.value;
                // The operation is mapped through AnalyticsTracker.toOrdinal. Ordinal 1 writes =,
                // 2 writes ~= and 3 writes |=; any other ordinal writes the bare name, such as
                // [href]. Values are not quoted, so name lang with ordinal 3 and value en renders
                // as [lang|=en].
                int opCode = AnalyticsTracker.toOrdinal(op);
                if (opCode == 1) {
                    sb.append('=');
                    sb.append(val);
                } else if (opCode == 2) {
                    sb.append("~=");
                    sb.append(val);
                } else if (opCode == 3) {
                    sb.append("|=");
                    sb.append(val);
                }
                sb.append(']');
            }
        }
        if (this.pseudoClasses != null) {
            for (PseudoClass pc : (ArrayList<PseudoClass>) this.pseudoClasses) {
                sb.append(':');
                sb.append(pc);
            }
        }
        return sb.toString();
    }
}
