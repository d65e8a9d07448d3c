package unnamed;

/**
 * What the transport reports about the client that logs events; {@link AndroidClientInfo} is the
 * Android kind.
 */
public abstract class ClientInfo {
}
