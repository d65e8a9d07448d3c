/*
 * Adapts a matcher over names into a matcher over named elements. It passes the element's runtime
 * name to the wrapped matcher. Two instances are equal when their inner matchers are equal, and
 * hashCode and toString are derived from the inner matcher.
 */
package unnamed;

import net.bytebuddy.matcher.ElementMatcher;
import net.bytebuddy.description.NamedElement;

public final class NameMatcher
        extends ElementMatcher.Junction.AbstractBase
{
    public final ElementMatcher nameMatcher;

    public NameMatcher(final ElementMatcher nameMatcher) {
        this.nameMatcher = nameMatcher;
    }

    @Override
    public boolean matches(final Object o) {
        // Throws ClassCastException if o is not a NamedElement.WithRuntimeName.
        return nameMatcher.matches( ((NamedElement.WithRuntimeName)o).getName() );
    }

    @Override
    public boolean equals(final Object o)
    {
        if(this == o)
            return true;
        // Only an object of exactly this class can be equal, so a subclass never matches.
        if(o != null && o.getClass() == NameMatcher.class)
            return nameMatcher.equals(((NameMatcher) o).nameMatcher);
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        // The class hash times 31 plus the inner hash, so equal inner matchers give equal hashes.
        return NameMatcher.class.hashCode() * 31 + nameMatcher.hashCode();
    }

    @Override
    public String toString() {
        // For example, an inner matcher that prints as "x" gives "name(x)".
        return "name(" + nameMatcher + ")";
    }
}
