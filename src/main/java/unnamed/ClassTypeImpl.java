/*
 * Base for descriptions of plain class types that are neither arrays nor primitives. The
 * descriptor and the simple name both come from getInternalName. getSimpleName strips either the
 * package path or the declaring type's prefix.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.implementation.bytecode.StackSize;

public abstract class ClassTypeImpl extends TypeDescription.AbstractBase {

  @Override
  public final TypeDescription getComponentType() {
    return null;
  }

  @Override
  public final boolean isArray() {
    return false;
  }

  @Override
  public String getSimpleName() {
    String canonicalName = getInternalName();
    int start = 0;
    TypeDescription outer = getDeclaringType();
    // A name that is not nested under its declaring type starts from its last slash. For example,
    // outer "a/Outer" with name "a/Outer$Inner" counts as nested. A name with no slash is returned
    // whole.
    if (outer == null
        || !canonicalName.startsWith(((TypeDescription.AbstractBase) outer).getInternalName() +"$")) {
      start = canonicalName.lastIndexOf('/');
      if (start == -1) {
        return canonicalName;
      }
    }
    else
    {
      start = ((TypeDescription.AbstractBase) outer).getInternalName().length();
    }

    // Skip separators and other non-letters before the simple name
    for (start++; start < canonicalName.length(); start++) {
      char ch = canonicalName.charAt(start);
      if (Character.isLetter(ch)) {
        return canonicalName.substring(start);
      }
    }
    return canonicalName.substring(start);
  }

  @Override
  public final String getDescriptor() {
    return 'L' + getInternalName() +';';
  }

  @Override
  public final boolean isPrimitive() {
    return false;
  }

  @Override
  public final StackSize getStackSize() {
    return StackSize.SINGLE;
  }

}
