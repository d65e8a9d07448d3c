/*
 * Adds no state or behaviour; it passes the request, component, loader and mapper unchanged to
 * BoundRequest.
 */
package unnamed;

/** TypefaceRequest bound to its component (see TypefaceRequest.createRequest). */
public final class TypefaceBoundRequest extends BoundRequest {

    public TypefaceBoundRequest(TypefaceRequest request, ComponentAdapter component, LoaderBase loader, ValueConverter mapper) {
        super(request, component, loader, mapper);
    }
}
