/*
 * Checks flashcard practice mode for a stack made through the app's API. After five cards are
 * added in order, the test opens the stack from the maker's grid menu and checks the first card.
 * It makes the speech engine report ready so the card is spoken, then sends accelerometer events
 * until the cards are reordered. The accelerometer is registered before the app starts, and each
 * card is posted only after the previous one is acknowledged, so practice starts with France.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.next;
import static com.obvono.learningtools.host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obvono.learningtools.host.AccountSteps.openDrawerItem;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obvono.common.api.VtApi;
import com.obvono.common.data.Problem;
import com.obvono.common.util.ShakeDetector;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.FlashcardMakerDrawerActivity;
import com.obvono.learningtools.ui.activity.FlashcardPracticeActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.ComponentHolder;
import unnamed.FlashcardMakerFragment;

/** Practice mode of the guest's own stack, opened from the flashcard maker: the card is read aloud, a shake shuffles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class FlashcardPracticeTest extends WithStandInServer {
    @Test
    public void practiceModeReadsTheCardAloudAndAShakeShufflesTheCards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the app starts, so it is present when the practice
        // screen registers its listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());

        // The guest's own stack with five cards, made through the app's API as the maker makes it.
        VtApi api = ComponentHolder.getInstance().getComponent().apiProvider.get();
        // One-element arrays hold the results set inside the callbacks, because a lambda can only
        // capture effectively final variables.
        Problem[] stack = new Problem[1];
        // failing turns any error or unauthorized reply into an AssertionError.
        api.postFlashcards("Capitals", made -> stack[0] = made, failing());
        waitFor(() -> stack[0] != null);
        String[][] cards = {{"France", "Paris"}, {"Spain", "Madrid"}, {"Italy", "Rome"}, {"Peru", "Lima"}, {"Chile", "Santiago"}};
        int[] added = new int[1];
        for (int n = 0; n < cards.length; n++) {
            api.postFlashcardsQuestions(stack[0].getProblemId(), cards[n][0], cards[n][1], made -> added[0]++, failing());
            // count is a copy of n + 1 that the lambda can capture; waiting for each card keeps
            // the cards posted in array order.
            int count = n + 1;
            waitFor(() -> added[0] == count);
        }

        FlashcardMakerDrawerActivity maker = (FlashcardMakerDrawerActivity) AppHost.open(openDrawerItem(first, 6));
        FlashcardMakerFragment stacks = (FlashcardMakerFragment) maker.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The fragment's adapter is set after the stacks load, and exactly one stack, the one just
        // made, is expected.
        waitFor(() -> stacks.adapter != null && stacks.adapter.getCount() == 1);
        GridView grid = stacks.getView().findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The first item of the stack's menu is Practice, checked by its title.
        MenuItem practice = menu.getMenu().getItem(0);
        assertEquals(app.getString(R.string.button_flash_practice), practice.getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(practice);
        Intent practiceIntent = next(app);
        assertEquals(FlashcardPracticeActivity.class.getName(), practiceIntent.getComponent().getClassName());

        FlashcardPracticeActivity practiceMode = (FlashcardPracticeActivity) AppHost.open(practiceIntent);
        // All five cards must load before the first card is checked.
        waitFor(() -> practiceMode.cards.size() == 5);
        TextView front = practiceMode.findViewById(R.id.practice_question);
        assertEquals("France", front.getText().toString());
        // The speech engine reports that it is ready (Robolectric's engine does not on its own): the card is read.
        ShadowTextToSpeech speech = shadowOf(practiceMode.textToSpeech);
        // Calls the init listener by hand with SUCCESS; the screen then speaks the shown card.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("France", speech.getLastSpokenText());

        // Shaking the phone: the cards come in another order, from the first.
        List<Integer> before = new ArrayList<>(practiceMode.order);
        // A shuffle of five cards can land on the same order by chance, so up to three shakes are
        // sent, stopping once the order changes.
        for (int shake = 0; shake < 3 && before.equals(practiceMode.order); shake++) {
            // Spaces the events further apart than ShakeDetector.SHAKE_SLOP_TIME_MS.
            Thread.sleep(ShakeDetector.SHAKE_SLOP_TIME_MS + 50);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {30f, 20f, 9.8f}).build());
            idle();
        }
        assertTrue(practiceMode.shuffled);
        assertFalse(before.equals(practiceMode.order));
        // After the shuffle, the card shown is cards[order[0]], the first position of the new
        // order; it must be both displayed and spoken.
        String shown = practiceMode.cards.get(practiceMode.order.get(0)).getQuestion();
        assertEquals(shown, front.getText().toString());
        assertEquals(shown, speech.getLastSpokenText());
    }

    /**
     * An error listener that fails the test from either callback, passing on the message in
     * onError.
     */
    private static VtApi.ErrorListener failing() {
        return new VtApi.ErrorListener() {
            @Override
            public void onError(String errorMessage) {
                throw new AssertionError(errorMessage);
            }

            @Override
            public void onUnauthorized() {
                throw new AssertionError("unauthorized");
            }
        };
    }
}
