/*
 * Exposes one constant, computed once at class load; the class cannot be instantiated.
 */
package unnamed;

import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatchers;

// Advice's marker of an exit advice that catches nothing (NoExceptionHandler, private in ByteBuddy): NONE describes
// it, as the default of @Advice.OnMethodExit's onThrowable.
public final class ThrowableTypes {
    /**
     * Read from the annotation member's declared default; getOnly throws unless exactly one method
     * named onThrowable is found.
     */
    public static final TypeDescription NONE = TypeDescription.ForLoadedType.of(Advice.OnMethodExit.class)
            .getDeclaredMethods().filter(ElementMatchers.named("onThrowable")).getOnly()
            .getDefaultValue().resolve(TypeDescription.class);

    private ThrowableTypes() {
    }
}
