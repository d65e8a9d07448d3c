/*
 * Shows collected log text colour-coded by level and lets it be emailed. onCreate sets up a
 * scrollable TextView and posts a LogViewerRunnable 200 ms later. When log collection reports back
 * through onCollectLogComplete, each line is coloured by its level prefix. A footer with device
 * details, app version and a timestamp is then appended, and another LogViewerRunnable is posted
 * to the view. The options menu emails the TextView's current text, footer included.
 */
package com.obvono.learningtools.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.util.CollectLogTask;
import com.obvono.common.util.ContextUtil;
import com.obvono.learningtools.gmat.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import unnamed.LogViewerRunnable;

public class DebugLogViewerActivity extends VTActivity implements CollectLogTask.CollectLogCallback {
    /**
     * Maps the two-character prefix that starts a log line to its colour; W/ gets opaque orange,
     * RGB 255, 140, 0. The prefixes differ in their first letter, so at most one can match a line
     * and HashMap iteration order does not matter.
     */
    public static final HashMap<String, Integer> levelColors = new HashMap<>();
    public TextView logView;

    static {
        levelColors.put("D/", Color.BLUE);
        levelColors.put("I/", Color.BLACK);
        levelColors.put("W/", Color.argb(255, 255, 140, 0));
        levelColors.put("E/", Color.RED);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setCurrentScreen(AnalyticsEvent.Screen.Debug);
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_debug_log);
        if (CommonUser.getUser() == null) {
            finish();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.logView = (TextView) findViewById(R.id.selection_text);
        // ScrollingMovementMethod lets the TextView scroll its own content when the log is longer
        // than the screen.
        this.logView.setMovementMethod(new ScrollingMovementMethod());
        // Deferred 200 ms on a Handler bound to the main looper, since it is created here on the
        // UI thread.
        new Handler().postDelayed(new LogViewerRunnable(this, 1), 200L);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_log_viewer, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the email item is handled here; it returns true to consume the event, and every
        // other item, such as home-up, goes to the superclass.
        if (menuItem.getItemId() == R.id.action_email) {
            // A SENDTO intent with a mailto URI limits the targets to email apps; the body is the
            // TextView's text at the moment of the tap.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "developer@app.example", null));
            intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.debug_email_subject));
            intent.putExtra("android.intent.extra.TEXT", this.logView.getText());
            startActivity(Intent.createChooser(intent, getString(R.string.debug_email_message)));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onCollectLogComplete(String log) {
        ForegroundColorSpan span;
        // A null log shows a placeholder, but the device footer below is still appended.
        if (log == null) {
            this.logView.setText(getString(R.string.debug_no_log_data));
        } else {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            for (String msg : log.split("\n")) {
                // start marks where this line begins, so the span covers the line plus its
                // newline; for W/Net: ok, nine characters, the orange span covers ten.
                int start = stringBuilder.length();
                stringBuilder.append((CharSequence) msg).append('\n');
                Iterator it = levelColors.entrySet().iterator();
                while (true) {
                    // span is reset to null before each step, so exhausting the iterator without a
                    // match leaves it null.
                    span = null;
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry<String, Integer> entry = (Map.Entry) it.next();
                    if (msg.startsWith(entry.getKey())) {
                        span = new ForegroundColorSpan(entry.getValue().intValue());
                        break;
                    }
                }
                if (span == null) {
                    // -16777216 is 0xFF000000, opaque black, used for lines without a known
                    // prefix.
                    span = new ForegroundColorSpan(-16777216);
                }
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                stringBuilder.setSpan(span, start, stringBuilder.length(), 17);
            }
            this.logView.setText(stringBuilder);
        }
        // The footer is added in both cases, after the coloured text, through append rather than
        // setText.
        StringBuilder stringBuilder2 = new StringBuilder();
        Map<String, String> deviceInfo = ContextUtil.getDeviceInfo(this);
        stringBuilder2.append('\n').append(deviceInfo.get("Manufacturer")).append(" ").append(deviceInfo.get("Model")).append(" ").append(deviceInfo.get("Release")).append("  ").append(deviceInfo.get("Resolution")).append('\n');
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // versionName followed by versionCode in parentheses; if the lookup throws, the
            // version part is left out and the footer continues.
            stringBuilder2.append(packageInfo.versionName).append('(').append(packageInfo.versionCode).append(')');
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Timestamp in the device's default locale as year-month-day, a literal T, 24-hour time
        // and a numeric zone offset.
        stringBuilder2.append('\n').append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(Calendar.getInstance().getTime())).append("\n\n");
        this.logView.append(stringBuilder2.toString());
        // Posted to the view's message queue, so it runs after this method returns rather than
        // inside it.
        this.logView.post(new LogViewerRunnable(this, 0));
    }
}
