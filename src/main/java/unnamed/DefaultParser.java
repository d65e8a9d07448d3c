package unnamed;

// The parser a protobuf-lite message builds once and hands out (protobuf's DefaultInstanceBasedParser, built here
// with no arguments); no caller uses a member.
public final class DefaultParser implements MessageParser {
}
