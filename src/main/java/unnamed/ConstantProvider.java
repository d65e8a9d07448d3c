/*
 * Matcher provider that returns its one stored element matcher whatever type description it is
 * asked about. Equality and hash follow that matcher, so two providers that wrap equal matchers
 * can be used in place of each other.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatcher;

public final class ConstantProvider implements MatcherProvider {

  public final ElementMatcher value;

  public ConstantProvider(ElementMatcher value) {
    this.value = value;
  }

  @Override public final ElementMatcher get(TypeDescription config) {
    return value;
  }

  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    Class<?> clazz = o.getClass();
    if (ConstantProvider.class != clazz) return false;

    ConstantProvider that = (ConstantProvider) o;

    if (!this.value.equals(that.value)) return false;

    return true;
  }

  @Override public final int hashCode() {
    // Seeding with the class hash keeps this hash apart from the bare matcher's own hash.
    int result = ConstantProvider.class.hashCode();
    result = 31 * result + value.hashCode();
    return result;
  }
}
