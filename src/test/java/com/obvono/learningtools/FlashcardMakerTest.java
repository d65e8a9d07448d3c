/*
 * Builds a flashcard stack through the maker's UI and checks each change against the server's
 * stored copy for the current user. The test names a new stack, saves two cards (the first with a
 * gallery picture), edits the first card and deletes the second. It then renames the stack on the
 * server and restarts the app, expecting the maker to show the new name and practice mode to show
 * the remaining card. The static helpers read the server's JSON (cards, texts), type into the
 * editor, answer the gallery pick, and open the maker after draining screens started earlier.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.next;
import static com.obvono.learningtools.host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.obvono.learningtools.host.AccountSteps.openDrawerItem;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.obvono.common.CommonUser;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.FlashcardEditActivity;
import com.obvono.learningtools.ui.activity.FlashcardMakerDrawerActivity;
import com.obvono.learningtools.ui.activity.FlashcardPracticeActivity;
import com.obvono.learningtools.host.WithStandInServer;
import com.obvono.stubs.ApiServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** From the app's start, the user's own stack is made, its cards edited and deleted, all on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class FlashcardMakerTest extends WithStandInServer {
    @Test
    public void aNewStackWithTwoCardsReachesTheServerItsEditsTooAndItIsThereAfterTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        // openMaker starts the app and opens drawer item 6.
        FlashcardMakerDrawerActivity maker = openMaker(app);

        maker.findViewById(R.id.fab_add_stack).performClick();
        // The add button shows a name dialog; its text field is found by walking the dialog's view
        // tree.
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(nameDialog.getWindow().getDecorView()).setText("Verbs");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent editIntent = next(app);
        assertEquals(FlashcardEditActivity.class.getName(), editIntent.getComponent().getClassName());
        FlashcardEditActivity editor = (FlashcardEditActivity) AppHost.open(editIntent);
        long userId = CommonUser.getUserId();
        // The stack exists once the editor holds its problem; only then is the server checked for
        // the name.
        waitFor(() -> editor.problem != null);
        // server.stacks lists the user's stacks, and the new stack is the first and only one.
        assertEquals("Verbs", server.stacks(userId).get(0).get("display_name").getAsString());

        // The first card: a question with a picture from the gallery, and its answer; saved.
        type(editor, "What is 2+2?", "4");
        pickFromGallery(editor, editor.binding.questionImage);
        editor.binding.saveButton.performClick();
        // Each save is waited on through the editor's questions list before the next card is
        // begun.
        waitFor(() -> editor.questions.size() == 1);
        // The second card: added, typed and saved.
        editor.binding.addButton.performClick();
        type(editor, "Capital of France?", "Paris");
        editor.binding.saveButton.performClick();
        waitFor(() -> editor.questions.size() == 2);
        // The picture can reach the server after the card's text, so the wait covers both the
        // second card and the first card's image.
        waitFor(() -> cards(server, userId).size() == 2 && cards(server, userId).get(0).getAsJsonArray("images").size() == 1);
        assertEquals(List.of("What is 2+2?/4", "Capital of France?/Paris"), texts(server, userId));
        // The first card's one image is stored with display_order 1, and the second card has no
        // image.
        assertEquals(1, cards(server, userId).get(0).getAsJsonArray("images").get(0).getAsJsonObject().get("display_order").getAsLong());
        assertEquals(0, cards(server, userId).get(1).getAsJsonArray("images").size());

        // Back to the first card: its question is changed and saved; then the second card is deleted.
        editor.binding.previousButton.performClick();
        // Idling lets the previous card's text load into the fields before it is read.
        idle();
        assertEquals("What is 2+2?", ((EditText) editor.binding.questionText).getText().toString());
        type(editor, "What is 2 + 2?", "4");
        editor.binding.saveButton.performClick();
        // Also waiting for hasUnsavedChanges to be false means the edit is fully saved before the
        // editor moves to the next card.
        waitFor(() -> texts(server, userId).get(0).equals("What is 2 + 2?/4") && !editor.hasUnsavedChanges());
        editor.binding.nextButton.performClick();
        idle();
        assertEquals("Capital of France?", ((EditText) editor.binding.questionText).getText().toString());
        editor.binding.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cards(server, userId).size() == 1);
        assertEquals(List.of("What is 2 + 2?/4"), texts(server, userId));
        // Deleting the second card leaves the first card and its image in place.
        assertEquals(1, cards(server, userId).get(0).getAsJsonArray("images").size());
        waitFor(() -> editor.questions.size() == 1);

        // The stack is renamed on another device; the app starts again: its maker syncs and shows the stack so.
        server.change("problems", editor.problem.getProblemId(), "display_name", "Verb forms");
        FlashcardMakerDrawerActivity again = openMaker(app);
        GridView grid = again.findViewById(R.id.gridview);
        // The grid fills only after the maker syncs, so the wait covers both the adapter appearing
        // and the first cell showing the new name.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1
                && ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString().equals("Verb forms"));
        // Its menu's Practice shows its card.
        stackMenu(grid, 100);
        Intent practiceIntent = next(app);
        assertEquals(FlashcardPracticeActivity.class.getName(), practiceIntent.getComponent().getClassName());
        FlashcardPracticeActivity practice = (FlashcardPracticeActivity) AppHost.open(practiceIntent);
        waitFor(() -> practice.views.questionView.getText().toString().equals("What is 2 + 2?"));
    }

    /** Taps the first stack of the maker's grid and picks the item of its menu with the given order. */
    static void stackMenu(GridView grid, int order) {
        // The first cell's own view is passed with the click. The latest PopupMenu is then the
        // stack's menu; every item with the given order is clicked, and idle runs what that posts.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getOrder() == order) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
        idle();
    }

    static List<JsonObject> cards(ApiServer server, long userId) {
        // Takes the first stack of the user on the server and returns its cards array as objects,
        // in the server's order.
        List<JsonObject> out = new java.util.ArrayList<>();
        server.stacks(userId).get(0).getAsJsonArray("cards").forEach(c -> out.add(c.getAsJsonObject()));
        return out;
    }

    /** The cards of the user's (only) stack on the server, as "question/answer". */
    static List<String> texts(ApiServer server, long userId) {
        List<String> out = new java.util.ArrayList<>();
        for (JsonObject card : cards(server, userId)) {
            // For example, the card with question "What is 2+2?" and answer "4" becomes "What is
            // 2+2?/4".
            out.add(card.get("question").getAsString() + "/" + card.get("answer").getAsString());
        }
        return out;
    }

    /**
     * Sets both sides' text, then idles so the editor's text listeners run before a save.
     */
    static void type(FlashcardEditActivity editor, String question, String answer) {
        ((EditText) editor.binding.questionText).setText(question);
        ((EditText) editor.binding.answerText).setText(answer);
        idle();
    }

    /** Taps a side's image, picks "from gallery" and answers the pick with a PNG the content resolver serves. */
    private static void pickFromGallery(FlashcardEditActivity editor, View image) throws Exception {
        image.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem gallery = null;
        for (int i = 0; i < menu.getMenu().size(); i++) {
            // Menu order 101 is the from-gallery item; gallery stays null if no item has that
            // order.
            if (menu.getMenu().getItem(i).getOrder() == 101) {
                gallery = menu.getMenu().getItem(i);
            }
        }
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(gallery);
        // The editor must have asked for a result with ACTION_PICK.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40 by 30 RGB image, written as PNG bytes in memory.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The supplier makes a new stream for each open, so every read starts at the first byte.
        // Registering before the result is delivered lets the editor open the URI when it handles
        // the result.
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the URI as data, as a gallery would.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    static FlashcardMakerDrawerActivity openMaker(Application app) throws Exception {
        // Drains the queue of started screens, so the next(app) calls after this start see only
        // screens started later.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before this start (the gallery pick) are not its
        }
        Activity first = AppHost.open(AppHost.startApp());
        Intent makerIntent = openDrawerItem(first, 6);
        assertEquals(FlashcardMakerDrawerActivity.class.getName(), makerIntent.getComponent().getClassName());
        return (FlashcardMakerDrawerActivity) AppHost.open(makerIntent);
    }

    /**
     * A depth-first search of the view tree that returns the first EditText it meets, or null when
     * there is none.
     */
    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
