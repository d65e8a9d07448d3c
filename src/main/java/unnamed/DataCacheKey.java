/*
 * Glide disk-cache key that combines a source key and a signature. Both feed the digest, source
 * first, and equality, hash and text form all use both.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
    public final Key signature;
    public final Key sourceKey;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest depends on order, so swapping these two calls would change every stored cache
        // key.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey)o;
            if (this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature)) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the source hash plus the signature hash.
        int hash = this.sourceKey.hashCode() * 31;
        return hash + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        StringBuilder part = sb.append("DataCacheKey{");
        Key key = this.sourceKey;
        part = part.append("sourceKey=").append(key).append(", ");
        key = this.signature;
        part = part.append("signature=").append(key).append("}");
        return sb.toString();
    }
}
