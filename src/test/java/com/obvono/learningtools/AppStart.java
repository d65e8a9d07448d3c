/*
 * A manual entry point that runs under Robolectric and is not part of the test run. It starts the
 * local API server once, points the app at it through a system property, and launches the app the
 * same way the tests do. It then prints the first screen reached, with its class, its title and
 * every visible non-empty text. Finally it lays the window out at 1080 by 1920, draws it into a
 * bitmap using native graphics, and writes the bitmap as a PNG.
 */
package com.obvono.learningtools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvono.learningtools.host.AppHost;
import com.obvono.learningtools.host.PlayServicesHost;
import com.obvono.stubs.ApiServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): the app from its launcher activity against the stand-in server; prints the screen
 * it reaches (activity, title, visible texts) and saves target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class AppStart {
    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server pick a free port; the base URL is published in the property
        // before any app code starts.
        System.setProperty(LearningToolsApplication.BASE_URL_PROPERTY, ApiServer.start(0).baseUrl());
    }

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property, so -Dstart.log=true streams the app's log to
        // standard out; when the property is unset, logging stays off.
        if (Boolean.getBoolean("start.log")) {
            ShadowLog.stream = System.out;
        }
        AppHost.prepare();
        Intent next = AppHost.startApp();
        // When startApp returns no intent there is nothing to show or save, so the method prints a
        // note and returns early.
        if (next == null) {
            System.out.println("The start opened no screen.");
            return;
        }
        Activity screen = AppHost.open(next);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Title: " + screen.getTitle());
        printTexts(root);
        // The decor view is measured and laid out by hand at exactly 1080 by 1920 before drawing,
        // because it has no size until then.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // With native graphics mode the bitmap holds real pixels; quality 100 has no effect on
        // PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist,
        // FileOutputStream throws and nothing is saved.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped along with its whole subtree, so hidden texts are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        // Recurses depth first in child order, so the texts print in the order of the layout tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
