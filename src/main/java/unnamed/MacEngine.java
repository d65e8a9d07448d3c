/*
 * Declares one operation from an input to an output of a caller-chosen length; callers must handle
 * each of the listed cryptography exceptions.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * A keyed function that gives an output of the asked length for its input.
 */
public interface MacEngine {
    byte[] compute(int outputLength, byte[] input) throws NoSuchPaddingException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeyException;
}
