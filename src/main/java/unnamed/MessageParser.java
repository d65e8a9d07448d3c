package unnamed;

// A protobuf-lite message's parser (protobuf's Parser) as KeySizeMessage hands it out; no caller uses a member.
public interface MessageParser {
}
