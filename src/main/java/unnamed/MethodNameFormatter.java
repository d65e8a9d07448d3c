/*
 * Contract for turning a method, seen from the instrumented type, into its text form.
 */
package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;

/**
 * Renders a method of an instrumented type as text (see {@link DefaultNameFormatter}).
 */
public interface MethodNameFormatter {
    String format(MethodDescription method, TypeDescription instrumentedType);
}
