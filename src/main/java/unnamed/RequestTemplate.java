/*
 * Subclasses create the actual request once the component is known.
 */
package unnamed;

/** A request description that is bound to a component when it runs (TypefaceRequest is one). */
public abstract class RequestTemplate {

    public abstract BoundRequest createRequest(RequestComponent context);
}
