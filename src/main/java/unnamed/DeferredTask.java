package unnamed;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final NavigationTarget target;
    public final SupportQuery session;
    public final Wrapper holder;

    /**
     * Mode selects the branch taken in run.
     */
    public DeferredTask(NavigationTarget navigationTarget, SupportQuery supportQuery, Wrapper wrapper, int i) {
        this.mode = i;
        this.target = navigationTarget;
        this.session = supportQuery;
        this.holder = wrapper;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.getClass();
                // The session is prepared before the wrapped content is read.
                this.session.prepare();
                Object content = this.holder.content;
                throw null;
            default:
                this.target.getClass();
                this.session.prepare();
                Object content2 = this.holder.content;
                throw null;
        }
    }
}
