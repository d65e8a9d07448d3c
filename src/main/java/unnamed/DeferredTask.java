/*
 * Runnable holding a navigation target, a SQLite query and a wrapper, with a mode set at
 * construction that picks the branch run takes.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final NavigationTarget target;
    public final SupportSQLiteQuery session;
    public final Wrapper holder;

    public DeferredTask(NavigationTarget navigationTarget, SupportSQLiteQuery supportQuery, Wrapper wrapper, int i) {
        this.mode = i;
        this.target = navigationTarget;
        this.session = supportQuery;
        this.holder = wrapper;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // getClass() throws NullPointerException right away if the target is null.
                this.target.getClass();
                // The query's SQL is read before the bound arguments.
                this.session.getSql();
                Object content = this.holder.content;
                throw null;
            default:
                this.target.getClass();
                this.session.getSql();
                Object content2 = this.holder.content;
                throw null;
        }
    }
}
