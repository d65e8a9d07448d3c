/*
 * Gives lazy access to one SharedPreferences file, named after the package plus "_preferences"
 * unless prefsName is changed first. It also hands out editors and increasing ids. While
 * batchEditing is set, edit2 reuses one editor so several callers write into a single pending
 * edit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public final class PreferencesStore {

    public final Context context;

    public String prefsName;

    public int mode;

    public boolean batchEditing;

    public SharedPreferences.Editor editor;

    public SharedPreferences preferences;

    public ValueConverters valueConverters;

    public PreferenceListeners listeners;

    public ValueCodec valueCodec;

    public long nextIdCounter;

    public PreferencesStore(Context context) {
        nextIdCounter = 0L;
        this.context = context;
        prefsName = context.getPackageName() + "_preferences";
        preferences = null;
    }

    // While batch editing, all callers share one editor.
    public final SharedPreferences.Editor edit2() {
        if (batchEditing) {
            if (editor == null)
                editor = getPreferences().edit();
            return editor;
        } else
            return getPreferences().edit();
    }

    public final long nextId() {
        synchronized (this) {
            // Post-increment under the lock: the first call returns 0, the next 1.
            return nextIdCounter++;
        }
    }

    // The file is opened on first use with the current prefsName and mode and then cached, so
    // changing either afterwards has no effect.
    public final SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, mode);
        }
        return preferences;
    }

}
