/*
 * Builds a new name dialog on each click and, on confirmation, shows a progress dialog and hands
 * the trimmed name to the fragment's presenter. Whether it creates or renames depends on whether a
 * stack was picked when the click happened. That also chooses the title, the confirm button text
 * and whether the field starts filled with the current name.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.obvono.common.data.Problem;
import com.obvono.learningtools.gmat.R;

/**
 * Asks for a stack's name: a new stack (kind 0 the empty-state message, 1 the add button) or, kind 2,
 * a new name for the picked stack. The presenter sends it to the server.
 */
public final class MakerClickListener implements View.OnClickListener {
    public final FlashcardMakerFragment fragment;
    public final int kind;

    public MakerClickListener(FlashcardMakerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The stack is read at click time, so a kind 2 click with no current problem acts exactly
        // like creating a stack; kinds 0 and 1 never rename.
        final Problem stack = kind == 2 ? fragment.currentProblem : null;
        final EditText nameField = new EditText(fragment.getContext());
        nameField.setSingleLine(true);
        nameField.setHint(R.string.hint_stack_name);
        if (stack != null) {
            nameField.setText(stack.getDisplayName());
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(stack == null ? R.string.title_new_stack : R.string.title_rename_stack)
                .setView(nameField)
                .setNegativeButton(com.obvono.common.R.string.button_cancel, null)
                .setPositiveButton(stack == null ? R.string.button_flash_create_stack : R.string.button_flash_rename_stack,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Surrounding spaces are trimmed, and a blank or all-space name
                                // returns before any progress is shown, so nothing is sent and the
                                // dialog just closes.
                                String name = nameField.getText().toString().trim();
                                if (TextUtils.isEmpty(name)) {
                                    return;
                                }
                                fragment.showProgressDialog(R.string.progress_loading);
                                if (stack == null) {
                                    fragment.presenter.createStack(name);
                                } else {
                                    fragment.presenter.renameStack(stack, name);
                                }
                            }
                        })
                .show();
    }
}
