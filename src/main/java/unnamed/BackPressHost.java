/*
 * Provides a lifecycle owner that also exposes an OnBackPressedDispatcher for back-press handling.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressHost extends LifecycleOwner {
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
