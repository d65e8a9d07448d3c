package unnamed;

/** Volley's NetworkDispatcher role: RequestQueue keeps room for four of them. */
public final class NetworkWorker {
}
