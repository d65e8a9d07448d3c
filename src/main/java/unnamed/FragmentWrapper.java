/*
 * Keeps a host reference and forwards refresh() to the update method of that host's manager.
 */
package unnamed;

public final class FragmentWrapper {
    public final HostCallback host;

    public FragmentWrapper(androidx.fragment.app.k host) {
        this.host = host;
    }

    public final void refresh() {
        this.host.manager.update();
    }
}
