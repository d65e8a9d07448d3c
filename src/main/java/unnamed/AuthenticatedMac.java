/*
 * Makes and checks fixed-size authentication tags by running the wrapped engine with the
 * configured tag size. verifyTag recomputes the tag over the data and throws
 * GeneralSecurityException when it differs from the tag supplied.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class AuthenticatedMac implements MacVerifier {
    public final MacEngine aead;
    public final int tagSize;

    public AuthenticatedMac(MacEngine macEngine, int i) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeyException {
        this.aead = macEngine;
        this.tagSize = i;
        // Tag sizes below 10 are rejected; for example, 9 throws and 10 is accepted.
        if (i < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Computing a tag over empty input once makes any error the engine raises for this tag
        // size show up in the constructor instead of on first use.
        macEngine.compute(i, new byte[0]);
    }

    @Override
    public final void verifyTag(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        // The first argument is the expected tag and the second is the data, so the tag is
        // recomputed from bArr2 and compared with bArr.
        if (!ByteArrays.isEqual(computeTag(bArr2), bArr)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public final byte[] computeTag(byte[] bArr) throws NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeyException {
        return this.aead.compute(this.tagSize, bArr);
    }
}
