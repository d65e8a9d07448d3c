package unnamed;

/**
 * Handler that passes all settings to the base class and ignores every event.
 */
public final class ConcreteHandler extends BaseHandler {

    public ConcreteHandler(Context2 paramContext, Config paramConfig, Scheduler paramScheduler, Callbacks paramCallbacks, boolean paramBoolean1,
            boolean paramBoolean2) {
        super(paramContext, paramConfig, paramScheduler, paramCallbacks, paramBoolean1, paramBoolean2);
    }

    @Override
    public final void onEvent(Event event) {}
}
