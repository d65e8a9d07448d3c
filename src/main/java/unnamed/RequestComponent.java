package unnamed;

/** The component a RequestTemplate is bound to (see TypefaceRequest.createRequest). */
public interface RequestComponent {
}
