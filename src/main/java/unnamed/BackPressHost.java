package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * A lifecycle owner that also gives out its back-press dispatcher.
 */
public interface BackPressHost extends LifecycleOwner {
  OnBackPressedDispatcher getOnBackPressedDispatcher();
}
