package unnamed;

// The extension registry a protobuf-lite message is parsed with (protobuf's ExtensionRegistryLite); messages here
// have no extensions, so no caller uses a member.
public final class ExtensionSet {
}
