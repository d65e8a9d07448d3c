/*
 * Protocol Buffers lite style message with one int field, keySize_, which has field number 1.
 * dispatchMethod answers the runtime's generic requests by ordinal, returning a byte 1, null,
 * message info naming the field, a new instance, a builder, the shared default instance or a
 * lazily created parser. The static block creates the default instance and registers it when the
 * class is initialized.
 */
package unnamed;

public final class KeySizeMessage extends LiteMessage {
    private int keySize_;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static final KeySizeMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    @Override
    public final Object dispatchMethod(MessageMethod method) {
        switch (method.ordinal()) {
            case 0:
                // Ordinals map to the cases below in order, and any ordinal past 6 falls through
                // to UnsupportedOperationException.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] param = {"keySize_"};
                String info = "";
                return new MessageInfo(DEFAULT_INSTANCE, info, param);
            case 3:
                return new KeySizeMessage();
            case 4:
                return new KeySizeMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER. The unlocked read serves the
                // common case, and the second read inside the lock keeps two threads from each
                // creating a parser.
                MessageParser p = PARSER;
                if (p == null) {
                    synchronized (KeySizeMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultParser();
                            PARSER = p;
                        }
                    }
                }
                return p;
        }

        throw new UnsupportedOperationException();
    }

    public static KeySizeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDefaultKeySize(KeySizeMessage message) {
        // Writes 64 directly into the given message's field, without going through a builder.
        message.keySize_ = 64;
    }

    public static KeySizeMessageBuilder newBuilder() {
        KeySizeMessage message = DEFAULT_INSTANCE;
        KeySizeMessageBuilder builder = (KeySizeMessageBuilder) message.createBuilder();
        return builder;
    }

    public static KeySizeMessage parseFrom(ByteData input,
                                           ExtensionSet extensionRegistry) throws AttachException {
        return (KeySizeMessage) parseMessage(
                DEFAULT_INSTANCE,
                input,
                extensionRegistry
        );
    }

    public final int getKeySize() {
        return keySize_;
    }

    static {
        KeySizeMessage message = new KeySizeMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(KeySizeMessage.class, message);
    }
}
