/*
 * Byte Buddy element matcher that accepts only null. Because the class is final, equals and
 * hashCode make every instance equal to INSTANCE and give them all the same hash.
 */
package unnamed;

import net.bytebuddy.matcher.ElementMatcher;

/**
 * Is the value null?
 */
public final class IsNullMatcher extends ElementMatcher.Junction.AbstractBase {
  public static final IsNullMatcher INSTANCE = new IsNullMatcher();

  @Override
  public boolean matches(Object item) {
    return null == item;
  }

  @Override
  public String toString() {
    return "isNull()";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return getClass().hashCode();
  }

}
