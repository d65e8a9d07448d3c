package unnamed;

public interface HandlerFactory {

    /**
     * Creates a new handler.
     */
    Handler create(Context context, ParameterList parameters);
}
