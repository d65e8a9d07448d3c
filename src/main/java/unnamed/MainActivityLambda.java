/*
 * A zero-arity Kotlin Lambda (super(0)) whose invoke runs execute and returns Unit whatever the
 * kind. With kind 0, execute calls invoke on the target as a ValueSupplier. With any other kind,
 * the target is a MainActivity whose lifecycle coroutines are started before its setup begins.
 */
package unnamed;

import com.obvono.learningtools.ui.activity.MainActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda that either invokes a wrapped supplier or runs the setup of {@link MainActivity}.
 */
public final class MainActivityLambda extends Lambda implements ValueSupplier {
    public final int kind;
    public final Object target;

    public final void execute() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                ((ValueSupplier)target).invoke();
                break;
            default:
                // Every kind other than 0 casts the target, so a target that is not a MainActivity
                // throws ClassCastException here.
                MainActivity activity = (MainActivity)target;
                HashMap activities = MainActivity.activityByTarget;
                activity.startLifecycleCoroutines();
                activity.beginSetup();
        }

    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0:
                this.execute();
                return unit;
            default:
                this.execute();
                return unit;
        }
    }

    public MainActivityLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
