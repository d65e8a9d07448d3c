package unnamed;

// The builder of KeySizeMessage (a protobuf-lite GeneratedMessageLite.Builder) that its newBuilder and
// dispatchMethod hand out; no caller uses a member.
public final class KeySizeMessageBuilder {
}
