package unnamed;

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
    public final String format(ParameterList macro, TypeDescription instrumentedType) {
        // The name is simply the parameter list's string form, with no formatting of its own.
        return macro.toString();
    }
}
