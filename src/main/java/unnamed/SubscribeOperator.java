package unnamed;

/**
 * Wraps an observer through operator before subscribing it to the source.
 */
public final class SubscribeOperator implements Source {
    public static final Hook HOOK;

    static {
        HOOK = HookRegistry.instance.getHook();
    }

    public final Source source;
    public final Operator operator;

    public SubscribeOperator(Source source, Operator operator) {
        this.source = source;
        this.operator = operator;
    }

    @Override
    public final void subscribe(final Object o) {
        Observer observer = (Observer) o;
        try {
            // Reading the hook has no effect beyond a null check. It throws when no hook was
            // registered.
            SubscribeOperator.HOOK.getClass();
            observer = (Observer) this.operator.apply(observer);
            try {
                observer.onStart();
                this.source.subscribe(observer);
            } catch (Throwable throwable) {
                // Fatal throwables are expected to be rethrown here rather than delivered to
                // onError.
                ErrorUtils.checkFatal(throwable);
                observer.onError(throwable);
            }
        } catch (Throwable throwable2) {
            ErrorUtils.checkFatal(throwable2);
            ((Observer) o).onError(throwable2);
        }
    }
}
