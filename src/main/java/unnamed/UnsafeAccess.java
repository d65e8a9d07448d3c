/*
 * Gets the Unsafe singleton once by reflection, then reads and writes object fields through it at
 * raw offsets.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes an object field of a message at its field offset.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = unsafe();

    /**
     * Reads the private static field theUnsafe. A reflective failure becomes an
     * IllegalStateException while the class initializes, so the class then fails to load.
     */
    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    /**
     * Takes the offset before the target, unlike Unsafe.putObject, and swaps them back on the
     * call.
     */
    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
