/*
 * Routes the crypto code's byte comparisons through MessageDigest.isEqual.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Byte array helpers of the crypto pieces.
 */
public final class ByteArrays {
    /** Compares in time that does not depend on where the arrays differ. */
    public static boolean isEqual(byte[] a, byte[] b) {
        return MessageDigest.isEqual(a, b);
    }
}
