/*
 * Drives the About dialog of a started app through the main screen. The test checks the version
 * label's text, clicks the label, and idles the main looper so the dialog fragment tagged "about"
 * is showing. It then checks the device line and the title, follows the licences link into a
 * second dialog whose web view must have loaded notices mentioning Gson, and finally clicks close
 * and expects the About dialog to be gone or hidden.
 */
package com.obvono.learningtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.host.WithStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AboutDialogFragment;

/** The drawer's version label shows the manifest's version and opens About, whose licences link lists the notices and whose close button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class AboutTest extends WithStandInServer {
    @Test
    public void theVersionLabelOpensAboutAndItsCloseButtonClosesIt() throws Exception {
        // prepare must run before startApp; open then launches the intent that startApp returns,
        // which here is the main screen.
        AppHost.prepare();
        FragmentActivity screen = (FragmentActivity) AppHost.open(AppHost.startApp());

        assertEquals("Version 1.0 (1)", ((TextView) screen.findViewById(R.id.version_label)).getText().toString());
        screen.findViewById(R.id.version_label).performClick();
        // The click's fragment transaction is posted to the main looper, so the looper is idled
        // before the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        AboutDialogFragment about = (AboutDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("about");
        assertTrue(about.getDialog().isShowing());
        // The device-brand view must show the fragment's own deviceInfo string, whatever that is
        // on the test device.
        assertEquals(about.deviceInfo, ((TextView) about.getDialog().findViewById(R.id.device_brand)).getText().toString());
        // The title is the title_about format filled with the app name and version "1.0", the same
        // version the label shows.
        assertEquals(screen.getString(R.string.title_about, screen.getString(R.string.app_name), "1.0"), shadowOf(about.getDialog()).getTitle().toString());

        about.getDialog().findViewById(R.id.link_licenses).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog licenses = ShadowDialog.getLatestDialog();
        assertTrue(licenses.isShowing());
        // The licences dialog holds its web view as the first child of the AppCompat custom panel;
        // the HTML passed to loadDataWithBaseURL is read back through the shadow.
        WebView notices = (WebView) ((ViewGroup) licenses.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertTrue(shadowOf(notices).getLastLoadDataWithBaseURL().data.contains("Gson"));
        licenses.dismiss();

        about.getDialog().findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After close, the dialog may have been dropped entirely or only hidden, and either
        // outcome passes.
        assertFalse(about.getDialog() != null && about.getDialog().isShowing());
    }
}
