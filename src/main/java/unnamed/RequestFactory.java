package unnamed;

/**
 * Builds a request from a context, an event and a parameter source.
 */
public interface RequestFactory {
    Request createRequest(final RequestContext context, final Event event, final ParameterSource parameters);
}
