/*
 * A mutable holder with one public Cursor field, null until set.
 */
package unnamed;

import android.database.Cursor;

/** One thread's slot for a module-version cursor that is kept open for reuse. */
public final class CursorHolder {
    public Cursor cursor;
}
