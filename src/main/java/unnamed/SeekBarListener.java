/*
 * Keeps a SeekBarPreference's value in step with its seek bar. The value is progress plus the
 * preference's minimum, so progress 5 with minimum 10 gives 15. During a drag the value is handed
 * on only if the preference updates continuously; otherwise it is handed on once when the touch
 * ends.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.preference.SeekBarPreference;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarPreference preference;

    public SeekBarListener(SeekBarPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.preference.mTrackingTouch = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SeekBarPreference preference = this.preference;
        preference.mTrackingTouch = false;
        int progress = seekBar.getProgress();
        int min = preference.mMin;
        // Only a changed value is passed on, so a drag that ends where it began causes no update.
        if (progress + min != preference.mSeekBarValue) {
            int value = seekBar.getProgress() + min;
            if (value != preference.mSeekBarValue) {
                preference.p(value, false);
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SeekBarPreference preference = this.preference;
        // Changes not made by the user are ignored, and user changes made outside a drag are
        // passed on at once.
        if (fromUser && (preference.mUpdatesContinuously || !preference.mTrackingTouch)) {
            int min = preference.mMin;
            int value = seekBar.getProgress() + min;
            if (value != preference.mSeekBarValue) {
                preference.p(value, false);
            }
        } else {
            int min = preference.mMin;
        }
    }
}
