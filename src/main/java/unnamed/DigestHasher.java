/*
 * Pairs a supplied MessageDigest with its own fb2 state object, which b() returns on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements ve0 {
    public final fb2 hashState = new fb2();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public fb2 b() {
        return hashState;
    }
}
