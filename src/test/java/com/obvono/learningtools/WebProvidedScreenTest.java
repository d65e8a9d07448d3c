/*
 * Checks that the page offered by the server's mobile config shows up as drawer item 12, second to
 * last in the drawer, with the config's title. Clicking the item must open
 * WebProvidedScreenDrawerActivity under the page's own title, with the web view pointed at the
 * page's path on the server.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.AccountSteps.clickDrawerItem;
import static com.obvono.learningtools.host.AccountSteps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.WebProvidedScreenDrawerActivity;
import com.obvono.learningtools.host.WithStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DrawerItem;

/** The server's mobile config offers its page as drawer item 12, which opens it under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class WebProvidedScreenTest extends WithStandInServer {
    @Test
    public void theMobileConfigsPageIsADrawerItemThatOpensThePageUnderItsTitle() throws Exception {
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        ListView list = first.findViewById(R.id.drawer_list);
        // The config's item is expected second to last, hence count − 2. With 14 rows, for
        // example, that is position 12.
        DrawerItem beforeLast = (DrawerItem) list.getAdapter().getItem(list.getAdapter().getCount() - 2);
        assertEquals(12, beforeLast.id);
        assertEquals("Study Plan", beforeLast.title);

        // clickDrawerItem finds the row by id 12 rather than by position. nextStarted then skips
        // any other started screens until the web page's activity appears.
        clickDrawerItem(first, 12);
        WebProvidedScreenDrawerActivity page = (WebProvidedScreenDrawerActivity) AppHost.open(
                nextStarted(WebProvidedScreenDrawerActivity.class.getName()));
        assertEquals("Your Study Plan", ((AppCompatActivity) page).getSupportActionBar().getTitle().toString());
        // The URL must be the server's base URL plus the page path. The web view's shadow records
        // the last URL it was asked to load.
        assertEquals(server.baseUrl() + "pages/study-plan", shadowOf(page.webView).getLastLoadedUrl());
    }
}
