/*
 * A single public Object field, null until some caller sets it.
 */
package unnamed;

/**
 * Room's query-interceptor program: content holds the arguments bound to the intercepted query,
 * which DeferredTask reads.
 */
public final class Wrapper {
    public Object content;
}
