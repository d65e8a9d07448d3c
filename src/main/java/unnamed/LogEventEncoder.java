/*
 * Encodes a LogEvent as two fields through a Firebase ObjectEncoderContext: its log source and its
 * dropped-events value. The static block builds both field descriptors once, giving them the keys
 * 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements CallbackContract {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor logSourceKey;
    public static final FieldDescriptor logEventDroppedKey;

    static {
        // Each descriptor gets its own fresh EncodingContext, so the two keys stay separate; the
        // key set on each context is built into its field by buildField.
        FieldDescriptor.Builder logSourceBuilder = FieldDescriptor.builder("logSource");
        EncodingContext encodingContext = EncodingContext.create();
        encodingContext.key = 1;
        logSourceKey = EncoderSupport.buildField(encodingContext, logSourceBuilder);
        FieldDescriptor.Builder logEventDroppedBuilder = FieldDescriptor.builder("logEventDropped");
        EncodingContext encodingContext2 = EncodingContext.create();
        encodingContext2.key = 2;
        logEventDroppedKey = EncoderSupport.buildField(encodingContext2, logEventDroppedBuilder);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The arguments arrive untyped, so the first must be a LogEvent and the second an
        // ObjectEncoderContext, or the casts throw.
        LogEvent logEvent = (LogEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(logSourceKey, logEvent.logSource);
        objectEncoderContext.add(logEventDroppedKey, logEvent.logEventDropped);
    }

}
