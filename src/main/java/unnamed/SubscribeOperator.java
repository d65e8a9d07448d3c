/*
 * Applies an operator to each incoming subscriber and subscribes the result to the source, acting
 * as an RxJava OnSubscribe step. Failures while starting or subscribing go to the subscriber the
 * operator returned, while failures in the operator go to the original subscriber. Fatal errors
 * are rethrown by Exceptions.throwIfFatal in both cases instead of being delivered.
 */
package unnamed;

import rx.Observable.OnSubscribe;
import rx.Observable.Operator;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.plugins.RxJavaObservableExecutionHook;
import rx.plugins.RxJavaPlugins;

public final class SubscribeOperator implements OnSubscribe {
    public static final RxJavaObservableExecutionHook HOOK;

    static {
        HOOK = RxJavaPlugins.getInstance().getObservableExecutionHook();
    }

    public final OnSubscribe source;
    public final Operator operator;

    public SubscribeOperator(OnSubscribe source, Operator operator) {
        this.source = source;
        this.operator = operator;
    }

    @Override
    public final void call(final Object o) {
        Subscriber observer = (Subscriber) o;
        try {
            // Reading the hook has no effect beyond a null check. RxJavaPlugins gives a default
            // hook when none was registered.
            SubscribeOperator.HOOK.getClass();
            // The subscriber the operator returns is the one that gets onStart and is passed to
            // the source.
            observer = (Subscriber) this.operator.call(observer);
            try {
                observer.onStart();
                this.source.call(observer);
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                observer.onError(throwable);
            }
        } catch (Throwable throwable2) {
            // Reached when the operator throws or when onError on the wrapped subscriber throws;
            // the original subscriber then gets the error.
            Exceptions.throwIfFatal(throwable2);
            ((Subscriber) o).onError(throwable2);
        }
    }
}
