/*
 * Contract for asking an activity to open a destination with the given extras.
 */
package unnamed;

import android.os.Bundle;

/**
 * The request side of navigation, implemented by VTActivity: fragments and listeners ask their
 * activity for a destination, and the activity opens it through its NavigationListener once the
 * device is online.
 */
public interface NetworkCallback {
    void onNetworkRequest(Destination destination, Bundle extras);
}
