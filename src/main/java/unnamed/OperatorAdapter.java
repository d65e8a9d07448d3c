/*
 * Puts several unrelated behaviors in one class and picks among them by kind and by which
 * interface method is called. source and target hold different objects for each use: a source
 * factory or pool holder with a callback for subscriptions, a thread binding with a producer for
 * requests, two reflective methods for getPid, or a test and an error. Callers must pair each kind
 * with the objects its methods cast to, or those casts throw ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvono.learningtools.gmat.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 按kind分派到不同行为的多用途适配器。
 *
 */
public final class OperatorAdapter
        implements Function, Producer, Source, Operator
{
    public final int kind;

    /** 源对象 */
    public final Object source;

    /** 目标对象 */
    public final Object target;

    public OperatorAdapter(final int kind, final Object source, final Object target)
    {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Uses kind 6, with the sources array as source and a new HashMap as target.
     */
    public OperatorAdapter(Observable[] sources)
    {
        kind             = 6;
        this.source      = sources;
        target = new HashMap<>();
    }

    /**
     * The argument order differs from the first constructor: the callback goes into target and the
     * param into source.
     */
    public OperatorAdapter(final Object callback, final Object param, final int kind)
    {
        this.kind = kind;

        this.target            = callback;
        this.source = param;
    }

    @Override
    public final Object apply(final Object o)
    {
        // Both branches delegate to invokeOn, so the kind check in invokeOn decides the actual
        // behavior.
        switch(kind)
        {
            case 9:
                return invokeOn((Subscriber) o);
            default:
                return invokeOn((Subscriber) o);
        }
    }

    @Override
    public final void call(final Object o)
    {
        switch(kind)
        {
            case 8:
                attach((Observer) o);
                break;
            default:
                attach((Observer) o);
                break;
        }
    }

    @Override
    public final void request(final long index)
    {
        ThreadBinding holder;
        // On the thread the binding belongs to, the request goes straight to the producer. From
        // any other thread it is wrapped in a RequestTask and scheduled on the executor's
        // scheduler.
        if ((holder = (ThreadBinding) target).thread == Thread.currentThread())
            ((Producer) source).request(index);
        else
            ((Callback) holder.executor).scheduler.schedule(new RequestTask(this, index));
    }

    /**
     * Binds a layout root that must contain a call_tutoring TextView. The NullPointerException
     * names the missing resource, and the adapter is built with kind 2.
     */
    public static OperatorAdapter bind(final View view)
    {
        final TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.call_tutoring);

        if(textView == null)
            throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(R.id.call_tutoring));

        return new OperatorAdapter(2, (FrameLayout) view, textView);
    }

    public final void attach(final Observer s)
    {
        switch(kind)
        {
            // The delegate subscription is added to the observer before create is called, so it
            // belongs to the observer even if create emits or finishes at once.
            case 8:
                final RequestMapper delegateSubscription = ((SourceFactory) source).get();
                s.add(delegateSubscription);
                delegateSubscription.create(new Callback(this, s, delegateSubscription, 0));
                break;
            default:
                // Any other kind gives the observer a SourceProducer, and target must be an
                // Operator.
                s.setProducer(new SourceProducer(s, source, (Operator) target));
                break;
        }
    }

    public final Subscription invokeOn(final Subscriber s)
    {
        switch(kind)
        {
            // For example, with 3 workers and nextIndex 4, workers[1] is picked and nextIndex
            // becomes 5.
            case 9:
                final WorkerPool pool = (WorkerPool) ((PoolHolder) source).pool.get();
                final int count = pool.count;
                final Worker w;
                // Round-robin over the pool's workers; an empty pool uses the fallback worker
                if(count == 0)
                    w = PoolHolder.fallbackWorker;
                else
                    w = pool.workers[(int) (pool.nextIndex++ % count)];
                // The subscriber is scheduled on the chosen worker with -1 nanoseconds as its
                // delay.
                return w.schedule(s, -1L, TimeUnit.NANOSECONDS);
            default:
                // Callback mode 1 is used here, against mode 0 in attach. The delegate itself is
                // returned as the subscription.
                final RequestMapper delegate = ((SourceFactory) source).get();
                delegate.create(new Callback(this, s, delegate, 1));
                return delegate;
        }
    }

    @Override
    public final String getPid()
    {
        try {
            // 读取静态字段，确保PidSources已初始化
            final PidSource defaultSource = PidSources.current;
            // source is invoked as a static method with a null receiver, target is invoked on that
            // result, and its text is returned.
            return ((Method) target).invoke(((Method) source).invoke(null))
                    .toString();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot access Java 9 process API", e);
        } catch (InvocationTargetException e) {
            // The exception the invoked method threw is unwrapped and kept as the cause, rather
            // than the reflection wrapper.
            throw new IllegalStateException("Error when accessing Java 9 process API", e.getTargetException());
        }
    }

    public final void throwFailure()
    {
        final String message = ((TestMeta)(WarningTestCase) source).message;
        // A null message selects the no-argument FailureException constructor; this method always
        // ends by throwing.
        if(message == null) throw new FailureException();
        else                throw new FailureException(message);
    }

    @Override
    public final String toString()
    {
        switch(kind)
        {
            // Kind 3 prints the test and the throwable's message, for example "t: boom". Every
            // other kind falls back to the default Object text.
            case 3:
                return (Test) source + ": " + ((Throwable) target).getMessage();
        }

        return super.toString();
    }
}
