/*
 * Pairs an executor with a Looper. MAIN binds a new EntityTableAdapter(0) to the main looper and
 * is created once, when the class loads.
 */
package unnamed;

import android.os.Looper;

public final class MainThread {
    public static final MainThread MAIN = new MainThread(new EntityTableAdapter(0), Looper.getMainLooper());
    public final EntityTableAdapter executor;
    public final Looper looper;

    public MainThread(EntityTableAdapter entityTableAdapter, Looper looper) {
        this.executor = entityTableAdapter;
        this.looper = looper;
    }

}
