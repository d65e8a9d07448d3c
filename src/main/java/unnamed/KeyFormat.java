/*
 * Holds a key size and optional key parameters as a message type. A single default instance is
 * built and registered when the class loads. parseFrom parses starting from that instance.
 * dynamicMethod uses the ordinal of the requested operation to supply message info, a new
 * instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class KeyFormat extends SessionResult {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static final KeyFormat DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private KeyParams params_;
    private int keySize_;

    static {
        // The default instance is assigned before it is registered, so getDefaultInstance and
        // parseFrom never see it as null.
        KeyFormat defaultInstance = new KeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(KeyFormat.class, defaultInstance);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormat parseFrom(AttachRequest data, ExtensionRegistryLite extensionRegistry) throws AttachException {
        return (KeyFormat) parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        // Never returns null: when params_ is unset, the KeyParams default instance is returned.
        KeyParams params = this.params_;
        if (params == null) {
            params = KeyParams.getDefaultInstance();
        }

        return params;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method) {
        Object[] fieldNames;
        Parser parser;
        // The case labels depend on the declaration order of the MethodToInvoke constants. Any
        // ordinal outside 0 to 6 throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are passed in the order keySize_, then params_, together with
                // the default instance.
                fieldNames = new Object[]{"keySize_", "params_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. PARSER is volatile, and it is read again under the
                // class lock so that threads racing here store only one parser.
                parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
