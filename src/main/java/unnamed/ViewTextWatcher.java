/*
 * One TextWatcher that serves three kinds of view, with the kind fixed by inputType and the view
 * held in target. With type 1 the target is a TextInputLayout. After each change its label state
 * is updated, and when a counter is enabled the counter gets the new length. With type 0 the
 * target is a SearchView. Each change stores the query and refreshes the submit, voice, close and
 * submit-area controls. Any other type is a search field view whose clear button shows only while
 * its input is non-empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewTextWatcher implements TextWatcher {
    public final int inputType;
    public final Object target;

    public ViewTextWatcher(int inputType, Object target) {
        this.inputType = inputType;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (inputType) {
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // The label is animated only when the layout is not restoring saved state.
                textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
                if (textInputLayout.counterEnabled) {
                    textInputLayout.updateCounter(editable.length());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Starts as 0, which is View.VISIBLE; 8 is View.GONE.
        int visibility = 0;
        switch (inputType) {
            case 0:
                {
                    SearchView view = (SearchView) target;
                    // The field's current text is saved as the user query first, so hasText
                    // reflects the text after this change.
                    boolean hasText = !TextUtils.isEmpty(view.mUserQuery = view.mSearchSrcTextView.getText());
                    view.updateSubmitButton(hasText);
                    // The go button is hidden when the voice button takes its place
                    if (view.mVoiceButtonEnabled && !view.mIconified && !hasText) {
                        view.mGoButton.setVisibility(8);
                    } else {
                        visibility = 8;
                    }
                    // The voice button stays visible only in the branch that hid the go button; in
                    // every other case it is hidden.
                    view.mVoiceButton.setVisibility(visibility);
                    view.updateCloseButton();
                    view.updateSubmitArea();
                    charSequence.toString();
                    return;
                }
            case 1:
                return;
            default:
                {
                    SearchFieldBinding binding = ((SearchFieldView) target).binding;
                    ((ImageView) binding.clearButton).setVisibility(
                            ((AutoCompleteTextView) binding.searchInput).getText().length() == 0 ? 8 : visibility);
                    return;
                }
        }
    }
}
