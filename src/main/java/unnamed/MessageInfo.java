/*
 * An immutable holder of a message's default instance, its info string and its object table, each
 * kept as passed.
 */
package unnamed;

// A protobuf-lite message's schema (protobuf's RawMessageInfo) as KeySizeMessage builds it: its default instance, its
// info string and its field names, the field numbered n being objects[n - 1].
public final class MessageInfo {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
