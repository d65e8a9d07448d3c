package unnamed;

import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDescription;

/**
 * Formats a method by its string form.
 */
public enum DefaultNameFormatter implements MethodNameFormatter {

    /**
     * The singleton instance.
     */
    INSTANCE;

    @Override
    public final String format(MethodDescription macro, TypeDescription instrumentedType) {
        // The name is simply the method's string form, with no formatting of its own.
        return macro.toString();
    }
}
