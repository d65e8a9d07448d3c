/*
 * Holds the four parts a bound request needs, set once through the subclass's constructor call and
 * read as public final fields.
 */
package unnamed;

/** A RequestTemplate bound to its component: the template, the component's adapter, its loader and its value mapper. */
public abstract class BoundRequest {
    public final RequestTemplate template;
    public final ComponentAdapter component;
    public final LoaderBase loader;
    public final ValueConverter mapper;

    protected BoundRequest(RequestTemplate template, ComponentAdapter component, LoaderBase loader, ValueConverter mapper) {
        this.template = template;
        this.component = component;
        this.loader = loader;
        this.mapper = mapper;
    }
}
