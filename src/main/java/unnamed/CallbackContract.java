package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Adds nothing to ObjectEncoder; it exists only as a distinct type.
 */
public interface CallbackContract extends ObjectEncoder {
}
