package unnamed;

/**
 * Room's query-interceptor database, whose queries DeferredTask reports; DeferredTask only checks
 * that it is set.
 */
public final class NavigationTarget {
}
