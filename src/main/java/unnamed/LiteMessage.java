/*
 * Parsing asks the default instance for a fresh mutable message and that message for its info,
 * then walks the bytes once with a one-element array as the cursor that readVarint advances. Bad
 * wire types, truncated varints and out-of-range positions throw AttachException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The protobuf-lite message base (protobuf's GeneratedMessageLite) under KeySizeMessage's names: it registers default
// instances, builds builders through dispatchMethod and parses the wire format into the varint fields the message's
// info names (field n being the info's n-th name), skipping the others.
public abstract class LiteMessage extends SessionResult {
    private static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dispatchMethod(MessageMethod method);

    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public final Object createBuilder() {
        return dispatchMethod(MessageMethod.NEW_BUILDER);
    }

    public static LiteMessage parseMessage(LiteMessage defaultInstance, ByteData input, ExtensionSet extensionRegistry)
            throws AttachException {
        LiteMessage message = (LiteMessage) defaultInstance.dispatchMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
        MessageInfo info = (MessageInfo) message.dispatchMethod(MessageMethod.BUILD_MESSAGE_INFO);
        byte[] bytes = input.toByteArray();
        int[] position = {0};
        while (position[0] < bytes.length) {
            long tag = readVarint(bytes, position);
            // The low three bits are the wire type and the rest the field number: tag 0x08 gives
            // field 1, type 0, and 0x12 gives field 2, type 2.
            int number = (int) (tag >>> 3);
            switch ((int) (tag & 7)) {
                case 0:
                    long value = readVarint(bytes, position);
                    // Field numbers outside 1 to the count of names are read but dropped.
                    if (number >= 1 && number <= info.objects.length) {
                        setField(message, (String) info.objects[number - 1], value);
                    }
                    break;
                case 1:
                    position[0] += 8;
                    break;
                case 2:
                    // Length-delimited values are skipped unread; a length whose int cast is
                    // negative moves the cursor back, which the check below rejects.
                    int length = (int) readVarint(bytes, position);
                    position[0] += length;
                    break;
                case 5:
                    position[0] += 4;
                    break;
                default:
                    throw new AttachException();
            }
            // Skips are not bounds-checked as they happen, so this catches any that ran past the
            // end.
            if (position[0] > bytes.length || position[0] < 0) {
                throw new AttachException();
            }
        }
        return message;
    }

    private static long readVarint(byte[] bytes, int[] position) throws AttachException {
        long result = 0;
        // Each byte gives seven bits, lowest group first, and a set high bit asks for more: 0x96
        // 0x01 reads as 0x16 plus 1 shifted left by 7, which is 150; a tenth byte with its high
        // bit set fails.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= bytes.length) {
                throw new AttachException();
            }
            byte b = bytes[position[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new AttachException();
    }

    private static void setField(LiteMessage message, String name, long value) throws AttachException {
        try {
            Field field = message.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // Only int, long and boolean fields are written: int keeps the low 32 bits, boolean is
            // true for any nonzero value, and other types stay unset.
            if (field.getType() == int.class) {
                field.setInt(message, (int) value);
            } else if (field.getType() == long.class) {
                field.setLong(message, value);
            } else if (field.getType() == boolean.class) {
                field.setBoolean(message, value != 0);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AttachException();
        }
    }
}
