/*
 * Holds one static check for classes that are about to be created reflectively; the private
 * constructor keeps this class itself from being instantiated.
 */
package unnamed;

import java.lang.reflect.Modifier;

/**
 * Static helpers of the reflective instantiators ({@link MethodInvoker}, {@link ReflectiveInvoker}).
 */
public final class ReflectiveBase {
    private ReflectiveBase() {
    }

    /**
     * Throws when the class cannot have instances of its own: an interface or an abstract class.
     */
    public static void assertInstantiable(Class type) {
        int modifiers = type.getModifiers();
        // Checked first because an interface's modifiers also carry the abstract bit, so this
        // order is what gives interfaces their own message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }
}
