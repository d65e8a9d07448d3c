/*
 * Two accessors: getKind gives the constant's type, and toDescription gives the value a class file
 * writes for it.
 */
package unnamed;

import net.bytebuddy.description.type.TypeDescription;

/**
 * ByteBuddy's JavaConstant as MethodHandleDescription implements it: the constant's type and its
 * description in a class file (an ASM constant).
 */
public interface ConstantDescriptor {
    TypeDescription getKind();

    Object toDescription();
}
