/*
 * Abstract contract that turns an activity's result Intent and result code into an object.
 */
package unnamed;

import android.content.Intent;

public abstract class ActivityResultParser {
  public abstract Object parse(Intent intent, int resultCode);
}
