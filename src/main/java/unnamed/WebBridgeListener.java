package unnamed;

/** A fragment whose page's script calls reach it through WebBridge. */
public interface WebBridgeListener {
}
