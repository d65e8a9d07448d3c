/*
 * User steps on the drawer and the account screens, shared by the tests. Each step runs the main
 * looper so the app's reaction happens before the next step. Started screens are read from the
 * Application shadow's started-activity queue, and each read removes the entry, so the steps drain
 * and skip entries in a set order. servedAccountScreen relies on AppHost to answer the addAccount
 * call that the previous step triggered.
 */
package com.obvono.learningtools.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.obvono.common.ui.activity.VtAccountAuthenticatorActivity;
import com.obvono.learningtools.gmat.R;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DrawerItem;

/** A user's steps on the drawer and the onboarding screens, and the waits between them, shared by the tests. */
public final class AccountSteps {
    private AccountSteps() {
    }

    /**
     * Finds the row whose DrawerItem.id matches and clicks it with a freshly built row view, then
     * idles the main looper once so the click's work runs. It throws AssertionError when no row
     * has the id.
     */
    public static void clickDrawerItem(Activity screen, int id) {
        ListView list = screen.findViewById(R.id.drawer_list);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            if (((DrawerItem) list.getAdapter().getItem(position)).id == id) {
                // The row's position is passed as both the position and the id.
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + id);
    }

    /** Taps the drawer row with the item id and gives the screen the tap starts (null when none starts in 5 s). */
    public static Intent openDrawerItem(Activity screen, int id) throws Exception {
        // The loop condition itself removes one earlier start per pass, so the loop exits only
        // when the queue is empty. That way the result can only be a screen this tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts are not this tap's
        }
        clickDrawerItem(screen, id);
        // Passing null accepts whichever screen the tap starts first.
        return nextStarted(null);
    }

    /** The first run's question-of-the-day prompt, when it is showing. */
    public static AlertDialog shownFirstRunPrompt() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // The prompt is told apart from other dialogs by containing R.id.wrap_text. Dialogs
            // already dismissed are skipped through isShowing.
            if (shown.isShowing() && shown.findViewById(R.id.wrap_text) != null) {
                return (AlertDialog) shown;
            }
        }
        return null;
    }

    public static boolean hasDrawerItem(Activity screen, int id) {
        ListView list = screen.findViewById(R.id.drawer_list);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            if (((DrawerItem) list.getAdapter().getItem(position)).id == id) {
                return true;
            }
        }
        return false;
    }

    /** Serves the account request the last step made and gives the onboarding screen it starts. */
    public static Intent servedAccountScreen() throws Exception {
        // The condition never holds, so this always runs all 5 steps, about 250 ms of looper time
        // and sleep, giving the last step's addAccount call time to arrive before it is served.
        runUntil(() -> false, 5);
        // The test fails if no addAccount call was waiting.
        assertTrue(AppHost.serveAccountRequest());
        Intent screen = nextStarted(null);
        // The authenticator's answer must have started the onboarding action. Any other screen
        // fails here.
        assertEquals(VtAccountAuthenticatorActivity.ACTION_ONBOARD, screen.getAction());
        return screen;
    }

    public static void fillRegisterForm(Activity onboard, String firstName, String lastName, String email, String password) {
        ((TextView) onboard.findViewById(R.id.first_name)).setText(firstName);
        ((TextView) onboard.findViewById(R.id.last_name)).setText(lastName);
        ((TextView) onboard.findViewById(R.id.email)).setText(email);
        ((TextView) onboard.findViewById(R.id.password)).setText(password);
        ((CheckBox) onboard.findViewById(R.id.terms_agree)).setChecked(true);
    }

    /** The next screen started (of the class named, or any when null), skipping the others; null after 5 s. */
    public static Intent nextStarted(String className) throws Exception {
        // 100 rounds of idling and a 50 ms sleep give the 5 s limit. A start of another class is
        // removed and the loop goes on without sleeping, so a burst of unrelated starts is skipped
        // quickly. An intent with no component never matches a named class.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && (className == null
                    || next.getComponent() != null && className.equals(next.getComponent().getClassName()))) {
                return next;
            }
            if (next == null) {
                Thread.sleep(50);
            }
        }
        return null;
    }

    /** Runs the main looper (with short sleeps, for the server's answers) until done holds, at most 10 s. */
    public static void runUntil(BooleanSupplier done) throws Exception {
        runUntil(done, 200);
    }

    /** The same, at most steps times 50 ms. */
    public static void runUntil(BooleanSupplier done, int steps) throws Exception {
        // The condition is checked before each step, so one already true costs nothing. When the
        // steps run out, the method returns without failing, so callers must check the outcome
        // themselves.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
