/*
 * Drives the flashcard maker through one stack's whole life in a single Robolectric test. Naming a
 * new stack opens the card editor. An answer with no question is refused with a dialog and nothing
 * reaches the server. A complete card is then stored, and the stack is renamed and deleted from
 * its menu on the maker's grid. Each step checks the server's records for the signed-in user, not
 * only the screens, and waits with waitFor or idle because the app's calls finish asynchronously.
 * The helpers openMaker, type, cards, texts and stackMenu are shared with FlashcardMakerTest.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.FlashcardMakerTest.cards;
import static com.obvono.learningtools.FlashcardMakerTest.findEditText;
import static com.obvono.learningtools.FlashcardMakerTest.openMaker;
import static com.obvono.learningtools.FlashcardMakerTest.stackMenu;
import static com.obvono.learningtools.FlashcardMakerTest.texts;
import static com.obvono.learningtools.FlashcardMakerTest.type;
import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.next;
import static com.obvono.learningtools.host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvono.common.CommonUser;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;
import com.obvono.learningtools.ui.activity.FlashcardMakerDrawerActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The flashcard maker's rules: a card is saved only with both sides; a stack's menu renames and deletes it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class FlashcardStackRulesTest extends WithStandInServer {
    @Test
    public void aCardWithoutAQuestionIsNotSavedAndTheStackMenuRenamesAndDeletesTheStack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        FlashcardMakerDrawerActivity maker = openMaker(app);
        maker.findViewById(R.id.fab_add_stack).performClick();
        // getLatestDialog is the name dialog only because nothing else opens a dialog between the
        // click and this line.
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(nameDialog.getWindow().getDecorView()).setText("Cities");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // next(app) yields the intent the positive button started; the cast fails the test if it
        // is not the card editor.
        FlashcardEditActivity editor = (FlashcardEditActivity) AppHost.open(next(app));
        // The editor fills problem asynchronously, so typing and saving wait until it is set.
        waitFor(() -> editor.problem != null);
        // The user id keys every server query below: cards, texts and stacks are all read for this
        // user.
        long userId = CommonUser.getUserId();

        // An answer without a question (text or picture): save asks to finish the card, nothing is sent.
        type(editor, "", "Paris");
        editor.binding.saveButton.performClick();
        AlertDialog incomplete = (AlertDialog) ShadowDialog.getLatestDialog();
        // Compared with the resource string, not a literal, so rewording the message does not
        // break the check.
        assertEquals(app.getString(R.string.message_incomplete_card),
                ((TextView) incomplete.findViewById(R.id.wrap_text)).getText().toString());
        incomplete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets any queued work run, so a count of 0 means nothing was sent, not merely that
        // nothing had arrived yet.
        idle();
        assertEquals(0, cards(server, userId).size());
        // Continuing, the card gets its question and is saved.
        type(editor, "Capital of France?", "Paris");
        editor.binding.saveButton.performClick();
        // Both counts are awaited, so the server has the card and the editor has also added it to
        // its own questions list.
        waitFor(() -> cards(server, userId).size() == 1 && editor.questions.size() == 1);
        assertEquals(List.of("Capital of France?/Paris"), texts(server, userId));

        // Leaving the editor, back on the maker (a new one: Robolectric resumes no screen), the stack's menu
        // renames it, then deletes it.
        editor.binding.exitButton.performClick();
        assertTrue(editor.isFinishing());
        GridView grid = AppHost.open(maker.getIntent()).findViewById(R.id.gridview);
        // The new maker's adapter arrives asynchronously; a count of 1 is the one stack made
        // above.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        // The menu choice passed as 102 brings up a dialog with a text field, used here to rename
        // the stack.
        stackMenu(grid, 102);
        AlertDialog renameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(renameDialog.getWindow().getDecorView()).setText("Capitals");
        renameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Index 0 is safe because the user has exactly one stack at this point.
        waitFor(() -> server.stacks(userId).get(0).get("display_name").getAsString().equals("Capitals"));
        // The menu choice passed as 103 brings up a confirmation dialog, and its positive button
        // deletes the stack.
        stackMenu(grid, 103);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the server record to go first, then for the grid to drop it, so both the data
        // and the view are checked.
        waitFor(() -> server.stacks(userId).isEmpty());
        waitFor(() -> grid.getAdapter().getCount() == 0);
    }
}
