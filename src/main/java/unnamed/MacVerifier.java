/*
 * verifyTag returns nothing, so a mismatch can only be reported by throwing.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Computes and checks message authentication tags.
 */
public interface MacVerifier {
    byte[] computeTag(byte[] data) throws GeneralSecurityException;

    void verifyTag(byte[] tag, byte[] data) throws GeneralSecurityException;
}
