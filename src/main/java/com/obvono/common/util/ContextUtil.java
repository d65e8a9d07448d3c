/*
 * Static helpers that take a Context or an Activity: dialogs with a single Close button, unit
 * conversion, hiding the soft keyboard, screen and device facts, the version name, and small
 * TextView and bitmap tweaks. The three alert methods all lead into one method, so they share its
 * guard against a finishing activity and its close behaviour.
 */
package com.obvono.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.obvono.common.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers that need a context: alerts, sizes, the keyboard, device facts and links.
 */
public class ContextUtil {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ContextUtil() {
    }

    /** Density-independent pixels to pixels on this screen. */
    public static float pxFromDp(Context context, float dp) {
        // Scales by the display density: for example, 16 dp on a screen with density 2.0 gives 32
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static AlertDialog.Builder createLightThemedAlertDialogBuilder(Context context) {
        // Every alert here is built through this method, so all of them use the light
        // device-default alert theme, whatever the activity's theme is.
        return new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
    }

    public static void showAlertWithCloseButton(Activity activity, String title, String message) {
        // Same as the full method with no finish and no callback.
        showAlertWithCloseButtonOptionallyFinishActivityWithCallback(activity, title, message, false, null);
    }

    public static void showAlertWithCloseButtonOptionallyFinishActivity(Activity activity, String title, String message,
                                                                       boolean finishActivityOnClose) {
        showAlertWithCloseButtonOptionallyFinishActivityWithCallback(activity, title, message, finishActivityOnClose, null);
    }

    /**
     * Shows the message with one Close button. Closing runs the callback, if any, then finishes the
     * activity when asked. Nothing is shown for a null or finishing activity.
     */
    public static void showAlertWithCloseButtonOptionallyFinishActivityWithCallback(final Activity activity, String title,
            String message, final boolean finishActivityOnClose, final Runnable onClose) {
        // Returning here means no dialog is attached to an activity whose window is going away;
        // the message is then simply not shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is not cancelable, so Back and touches outside cannot dismiss it. The Close
        // button is the only way out, which makes the callback and the finish run every time the
        // dialog is dismissed.
        createLightThemedAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(activity.getString(R.string.button_close), (dialog, which) -> {
                    // The dialog is dismissed first. The callback then runs before finish, so it
                    // still sees an activity that has not been finished.
                    dialog.cancel();
                    if (onClose != null) {
                        onClose.run();
                    }
                    if (finishActivityOnClose) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When no view has focus, the decor view's window token is used, so the keyboard is
            // hidden for the whole window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null; in that case nothing is hidden.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A large or extra large screen. */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout. The size constants grow from small to
        // normal to large to xlarge, so ">= LARGE" matches large and extra large.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Manufacturer, Model, Release (the Android version), Resolution ("width x height") and
     * RawWidth (pixels) of this device.
     */
    public static Map<String, String> getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A new map is made on each call, so callers may change it.
        Map<String, String> info = new HashMap<>();
        info.put("Manufacturer", android.os.Build.MANUFACTURER);
        info.put("Model", android.os.Build.MODEL);
        info.put("Release", android.os.Build.VERSION.RELEASE);
        info.put("Resolution", metrics.widthPixels + "x" + metrics.heightPixels);
        // RawWidth repeats the width from Resolution on its own, as a number string.
        info.put("RawWidth", Integer.toString(metrics.widthPixels));
        return info;
    }

    /** The app's version name, or "" when the package cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Turns off all caps on every text view inside the group, e.g. the tabs of a tab layout. */
    public static void setTextViewsCapsOff(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setAllCaps(false);
            } else if (child instanceof ViewGroup) {
                // Recurses into nested groups so text views at any depth are reached; views that
                // are neither a text view nor a group are skipped.
                setTextViewsCapsOff((ViewGroup) child);
            }
        }
    }

    /** Shows the label as a link to the URL, both string resources, opened on click. */
    public static void setWebLink(Context context, TextView textView, int labelResId, int urlResId) {
        // The URL and label go into the HTML as they are, without escaping, so the string
        // resources must not contain quotes or angle brackets.
        String html = "<a href=\"" + context.getString(urlResId) + "\">" + context.getString(labelResId) + "</a>";
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        // LinkMovementMethod makes the link span respond to clicks; without it the text looks like
        // a link but does nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Decodes the image resource scaled down by a power of two to about the requested size. */
    public static Bitmap decodeSampledBitmapFromResource(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sampleSize = 1;
        // The sample size doubles while the image divided by the next size would still cover both
        // requested sides. For example, a 2000x1000 image with 300x300 requested: size 1 passes
        // (1000x500), size 2 fails (250 < 300), so the result is 2.
        while (options.outHeight / (sampleSize * 2) >= reqHeight && options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels at the chosen sample size, so the bitmap is never
        // smaller than requested on either side unless the source already was.
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
