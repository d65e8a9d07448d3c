/*
 * Callback pair for menu selection: asks whether a Menu may be selected and reports when its
 * selected state changes.
 */
package unnamed;

import android.view.Menu;

public interface ItemStateListener {
  public boolean canSelect(Menu item);

  void onSelectionChanged(Menu item, boolean selected);
}
