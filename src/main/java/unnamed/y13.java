/*
 * Feeds an option's value into a cache-key digest. The key bytes go in first, then the value's
 * big-endian bytes from one reusable buffer: eight bytes for kind 0, which takes a Long, and four
 * for any other kind, which takes an Integer.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide's cache-key updaters of VideoBitmapDecoder's options: kind 0 writes the target frame (a long)
 * after the key, kind 1 the frame option (an int, none when unset).
 */
public final class y13 implements Option.CacheKeyUpdater {
    public final int kind;
    private final ByteBuffer buffer;

    public y13(int kind) {
        this.kind = kind;
        // The buffer size follows kind: 64 / 8 = 8 bytes for a long, or 32 / 8 = 4 bytes for an
        // int.
        this.buffer = ByteBuffer.allocate(kind == 0 ? Long.SIZE / Byte.SIZE : Integer.SIZE / Byte.SIZE);
    }

    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // For a non-zero kind, a null value adds nothing to the digest, not even the key bytes.
        if (kind != 0 && value == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // The buffer is shared by every call, so it is locked and rewound to 0 before each write;
        // because it is sized exactly to the value, array() then holds only the bytes just
        // written.
        synchronized (buffer) {
            buffer.position(0);
            if (kind == 0) {
                buffer.putLong((Long) value);
            } else {
                buffer.putInt((Integer) value);
            }
            messageDigest.update(buffer.array());
        }
    }
}
