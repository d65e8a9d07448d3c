/*
 * Contract for opening a destination with the extras it is given.
 */
package unnamed;

import android.os.Bundle;

/**
 * The perform side of navigation: a screen that opens destinations itself. VTActivity's
 * onNetworkRequest calls it after its online check.
 */
public interface NavigationListener {
    void launchTarget(Destination destination, Bundle extras);
}
