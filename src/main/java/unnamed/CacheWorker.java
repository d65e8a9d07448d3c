package unnamed;

/** Volley's CacheDispatcher role: RequestQueue's one cache worker. */
public final class CacheWorker {
}
