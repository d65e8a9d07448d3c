/*
 * Wraps one RequestComponent in a public final field, stored as given without checks.
 */
package unnamed;

/** Adapts the RequestComponent a request was bound to (see TypefaceRequest.createRequest). */
public final class ComponentAdapter {
    public final RequestComponent component;

    public ComponentAdapter(RequestComponent component) {
        this.component = component;
    }
}
