/*
 * onCreate lays the image view out at the enlarged size, then scales and places it over the row's
 * photo and animates it to full scale in the middle. close runs the same values in reverse and
 * finishes once the animation ends, and the closing flag makes it run only once.
 */
package com.obvono.learningtools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.learningtools.data.ExpandImageInfo;
import com.obvono.learningtools.gmat.R;

/**
 * A tutor's photo over the tutor list (extra "imageInfo", an ExpandImageInfo): it grows from its
 * place in the row to the expanded size in the middle, and shrinks back and closes on a tap or back.
 */
public class ImageOverlayActivity extends VTActivity {
    /**
     * Length in milliseconds of both the grow and the shrink animation.
     */
    private static final long DURATION = 250;

    public ExpandImageInfo imageInfo;
    public ImageView imageView;
    public boolean closing;
    /** Where the photo sat in the row, in this window. */
    public float startY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setCurrentScreen(AnalyticsEvent.Screen.TutorList);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_overlay);
        imageInfo = getIntent().getParcelableExtra("imageInfo");
        imageView = (ImageView) findViewById(R.id.overlay_image);
        final View overlay = findViewById(R.id.overlay);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // With no image info the photo is not set up; a tap or back then finishes at once through
        // close.
        if (imageInfo == null) {
            return;
        }
        // The photo starts where it sat in the row (screen position less the status bar).
        int statusBarHeight = 0;
        // The status bar dimension is looked up by name; if it is not found the offset stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageInfo.widthExpanded, imageInfo.heightExpanded);
        imageView.setLayoutParams(params);
        // Pivot at the top-left corner, so scaling keeps that corner at the x and y set below.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setX(imageInfo.left);
        startY = imageInfo.top - statusBarHeight;
        imageView.setY(startY);
        // The view is laid out at the enlarged size and scaled down to the row's: a 100-pixel
        // photo enlarged to 400 starts at scale 0.25. A zero enlarged size keeps scale 1 instead
        // of dividing by zero.
        imageView.setScaleX(imageInfo.widthExpanded == 0 ? 1 : (float) imageInfo.width / imageInfo.widthExpanded);
        imageView.setScaleY(imageInfo.heightExpanded == 0 ? 1 : (float) imageInfo.height / imageInfo.heightExpanded);
        Glide.with(this).load(imageInfo.profilePath).into(imageView);
        // Posted so it runs after layout, when the overlay's size is known; the photo ends
        // centered, for example at x 340 for a 400-pixel photo on a 1080-pixel-wide overlay.
        overlay.post(new Runnable() {
            @Override
            public void run() {
                imageView.animate().setDuration(DURATION).scaleX(1).scaleY(1)
                        .x((overlay.getWidth() - imageInfo.widthExpanded) / 2f)
                        .y((overlay.getHeight() - imageInfo.heightExpanded) / 2f);
            }
        });
    }

    /** Shrinks the photo back to its row and closes without a window animation. */
    public void close() {
        // Repeated taps or back presses during the shrink are ignored.
        if (closing) {
            return;
        }
        closing = true;
        if (imageInfo == null) {
            finishWithoutAnimation();
            return;
        }
        imageView.animate().setDuration(DURATION)
                .scaleX(imageInfo.widthExpanded == 0 ? 1 : (float) imageInfo.width / imageInfo.widthExpanded)
                .scaleY(imageInfo.heightExpanded == 0 ? 1 : (float) imageInfo.height / imageInfo.heightExpanded)
                .x(imageInfo.left).y(startY)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finishWithoutAnimation();
                    }
                });
    }

    private void finishWithoutAnimation() {
        finish();
        // Passing 0, 0 turns off the window transition for the finish.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
