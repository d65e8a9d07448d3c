package unnamed;

/**
 * Produces a RequestFunction for a given request.
 */
public abstract class RequestMapper implements RequestFunction {
   public abstract RequestFunction create(Request request);
}
