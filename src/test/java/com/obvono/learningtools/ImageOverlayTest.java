/*
 * Checks that a tap on a tutor row is told apart by where it lands. On the photo it opens
 * ImageOverlayActivity with the photo's URL and sizes; elsewhere it opens TutorDetailActivity.
 * Taps are sent as raw touch events to the ListView, so the app's own hit test decides, which
 * performItemClick would bypass. The NATIVE graphics mode gives real bitmaps, so a pixel of the
 * decoded photo can be compared with the colour the server paints.
 */
package com.obvono.learningtools;

import static com.obvono.learningtools.host.Waits.idle;
import static com.obvono.learningtools.host.Waits.next;
import static com.obvono.learningtools.host.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvono.learningtools.data.ExpandImageInfo;
import com.obvono.learningtools.gmat.R;
import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.learningtools.ui.activity.ImageOverlayActivity;
import com.obvono.learningtools.ui.activity.TutorDetailActivity;
import com.obvono.learningtools.host.WithStandInServer;

import java.awt.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** In the tutor list, a tap on a tutor's photo opens it full screen; the rest of the row opens the details. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageOverlayTest extends WithStandInServer {
    @Test
    public void aTutorsPhotoOpensFullScreenAndBackClosesItTheRowOpensTheDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.prepare();
        Activity first = AppHost.open(AppHost.startApp());
        GridView subjects = first.findViewById(R.id.gridview);
        waitFor(() -> subjects.getAdapter() != null && subjects.getAdapter().getCount() > 0);
        // The first subject in the first screen's grid leads to the tutor list.
        subjects.performItemClick(null, 0, 0);
        Activity listScreen = AppHost.open(next(app));
        ListView tutors = listScreen.findViewById(R.id.tutor_list);
        // Waits until both rows exist as child views, since the tap coordinates below are taken
        // from their laid-out positions.
        waitFor(() -> tutors.getChildCount() == 2);

        // Daniel R.'s photo, a finger on its upper half: ItemClickHandler's hit box counts a status bar above the
        // window, which Robolectric's window has not, so here it covers the photo's upper half only.
        View row = tutors.getChildAt(1);
        View photo = row.findViewById(R.id.tutor_image);
        // List coordinates are the row's offset in the list plus the view's offset in the row; x
        // is the photo's horizontal centre.
        tap(tutors, row.getLeft() + photo.getLeft() + photo.getWidth() / 2f, row.getTop() + photo.getTop() + photo.getHeight() / 4f);
        Intent intent = next(app);
        assertEquals(ImageOverlayActivity.class.getName(), intent.getComponent().getClassName());
        // The overlay gets its source and sizes from the ExpandImageInfo sent under the
        // "imageInfo" key.
        ExpandImageInfo info = intent.getParcelableExtra("imageInfo");
        assertEquals(server.baseUrl() + "files/tutors/902.png", info.profilePath);
        ImageOverlayActivity overlay = (ImageOverlayActivity) AppHost.open(intent);
        // The photo is fetched asynchronously; a BitmapDrawable appears only once it has been
        // decoded.
        waitFor(() -> overlay.imageView.getDrawable() instanceof BitmapDrawable);
        // His own photo: the server paints each tutor's background in a colour of their own.
        Bitmap shown = ((BitmapDrawable) overlay.imageView.getDrawable()).getBitmap();
        // Hue is the fractional part of 902 × 0.37 = 333.74, so 0.74. HSBtoRGB returns a packed
        // int with alpha 0xFF, the same form getPixel returns. Pixel (2, 2) sits in the corner, on
        // the background.
        assertEquals(Color.HSBtoRGB((902 * 0.37f) % 1f, 0.35f, 0.9f), shown.getPixel(2, 2));
        // Grown from the row's size to the expanded one.
        assertEquals(info.widthExpanded, overlay.imageView.getLayoutParams().width);
        // The grow is animated; the scale settles at 1 only when the animation ends.
        waitFor(() -> overlay.imageView.getScaleX() == 1f && overlay.imageView.getScaleY() == 1f);

        overlay.onBackPressed();
        waitFor(overlay::isFinishing);
        // Back only finishes the overlay: no other screen is started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Maya O.'s name: the rest of the row opens her details.
        View name = tutors.getChildAt(0).findViewById(R.id.tutor_name);
        // The centre of row 0's name in list coordinates, away from the photo's hit box.
        tap(tutors, tutors.getChildAt(0).getLeft() + name.getLeft() + name.getWidth() / 2f, tutors.getChildAt(0).getTop() + name.getTop() + name.getHeight() / 2f);
        Intent detail = next(app);
        assertEquals(TutorDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity details = AppHost.open(detail);
        assertEquals("Maya O.", ((TextView) details.findViewById(R.id.tutor_name)).getText().toString());
        // The details open on top of the list, which stays alive and visible.
        assertFalse(listScreen.isFinishing());
        assertTrue(tutors.isShown());
    }

    /** A finger down and up on the list, at a point in its own coordinates. */
    private static void tap(View list, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down 50 ms later at the same point, which makes a short tap with no movement.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Several idle passes let the work the touch queued on the main looper run, including the
        // click and any activity start, before the caller reads next(app).
        for (int i = 0; i < 10; i++) {
            idle();
        }
    }
}
