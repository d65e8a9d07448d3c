package unnamed;

public final class NameMatcher
        extends FeatureMatcher
{
    public final Matcher nameMatcher;

    public NameMatcher(final StringValueMatcher nameMatcher) {
        this.nameMatcher = nameMatcher;
    }

    @Override
    public boolean matches(final Object o) {
        // Throws ClassCastException if o is not a TestNode.
        return nameMatcher.matches( ((TestNode)o).getName() );
    }

    @Override
    public boolean equals(final Object o)
    {
        if(this == o)
            return true;
        // Exact class check, so subclasses never equal, keeping equals symmetric.
        if(o != null && o.getClass() == NameMatcher.class)
            return nameMatcher.equals(((NameMatcher) o).nameMatcher);
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        // Class hash mixed in so it matches the exact-class rule of equals.
        return NameMatcher.class.hashCode() * 31 + nameMatcher.hashCode();
    }

    @Override
    public String toString() {
        return "name(" + nameMatcher + ")";
    }
}
