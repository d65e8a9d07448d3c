/*
 * The seven ordinals run from 0 to 6 in the listed order, so reordering or inserting a constant
 * changes what an ordinal switch selects.
 */
package unnamed;

// The operations a protobuf-lite message's dispatchMethod answers (protobuf's GeneratedMessageLite.MethodToInvoke
// under KeySizeMessage's names), in the order its switch reads their ordinals.
public enum MessageMethod {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
