/*
 * An event that carries the loaded user; its single field is fixed at construction.
 */
package unnamed;

import com.obvono.common.data.User;

/**
 * The user is loaded: the start goes on with the Play Services check and the setup.
 */
public final class PlayServicesEvent {
    public final User data;

    public PlayServicesEvent(User data) {
        this.data = data;
    }
}
