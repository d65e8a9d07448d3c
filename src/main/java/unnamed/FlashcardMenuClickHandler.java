/*
 * Handles the flashcard maker's stack menu for the stack in fragment.currentProblem, choosing the
 * action by the item's order. Practice goes through the activity as a network request that carries
 * the stack id and name. Editing and renaming reuse the fragment's own code, and deletion waits
 * for a confirmation dialog before asking the presenter.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.obvono.common.data.Problem;
import com.obvono.learningtools.gmat.R;

/**
 * A picked stack's menu (kind 1, the flashcard maker), by the item's order: 100 practise, 101 edit the
 * cards, 102 rename, 103 delete (after a confirmation).
 */
public final class FlashcardMenuClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final FlashcardMakerFragment fragment;

    public FlashcardMenuClickHandler(int kind, FlashcardMakerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Captured once as final, so the delete confirmation acts on this stack even if
        // currentProblem changes while the dialog is open.
        final Problem stack = fragment.currentProblem;
        if (stack == null) {
            // Returning false reports the click as unhandled when no stack is picked.
            return false;
        }
        switch (item.getOrder()) {
            case 100:
                // Without an activity that takes network requests, the click is still consumed and
                // nothing opens.
                if (fragment.getActivity() instanceof NetworkCallback) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("problemId", stack.getProblemId());
                    bundle.putString("problemName", stack.getDisplayName());
                    ((NetworkCallback) fragment.getActivity()).onNetworkRequest(Destination.FlashcardPractice, bundle);
                }
                return true;
            case 101:
                fragment.openEditor();
                return true;
            case 102:
                // Rename reuses the maker's own click listener of kind 2, passing a null view.
                new MakerClickListener(fragment, 2).onClick(null);
                return true;
            // Every order other than 100 to 102 lands here, including 103.
            default:
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.title_delete_stack)
                        .setMessage(fragment.getString(R.string.message_delete_stack, stack.getDisplayName()))
                        .setNegativeButton(com.obvono.common.R.string.button_cancel, null)
                        .setPositiveButton(R.string.button_flash_delete_stack, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress is shown before the delete request starts.
                                fragment.showProgressDialog(R.string.progress_loading);
                                fragment.presenter.deleteStack(stack);
                            }
                        })
                        .show();
                return true;
        }
    }
}
