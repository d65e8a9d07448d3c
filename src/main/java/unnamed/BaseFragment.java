/*
 * Gives subclasses helpers that rely on the host activity. onCreate fetches the analytics service
 * that trackScreen and trackEvent send to. One progress dialog is made lazily and reused until the
 * view is destroyed. Values passed to saveField are put back into views later named with
 * setViewTag. Dialogs are only shown while an activity is attached.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.util.ContextUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

/**
 * Base of the app's fragments: the analytics service, a progress dialog over the screen, an error
 * dialog for forms, and form values kept while the fragment's view is made anew.
 */
public class BaseFragment extends Fragment {
    public AnalyticsService analyticsService;
    private ProgressDialog progressDialog;
    private final Bundle savedFields = new Bundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the application's component on each creation; until then trackEvent sends
        // nothing.
        analyticsService = LearningToolsApplication.getInstance().getComponent().analyticsService();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so a showing dialog does not outlive the screen it
        // covers.
        hideProgressDialog();
        super.onDestroyView();
    }

    public void showProgressDialog(int messageRes) {
        // Without a live activity there is no window to show the dialog in.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One dialog per fragment, made on first use; later calls only change its message and show
        // it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(getString(messageRes));
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void trackScreen(AnalyticsEvent.Screen screen) {
        // A screen view is a View event with no result or value.
        trackEvent(screen, AnalyticsEvent.Event.View, null, null);
    }

    /** Sends the event; a result and a value (as its Value parameter) only when given. */
    public void trackEvent(AnalyticsEvent.Screen screen, AnalyticsEvent.Event event, AnalyticsEvent.Result result, String value) {
        if (analyticsService == null) {
            return;
        }
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder().setScreen(screen).setEvent(event);
        if (result != null) {
            builder.setResult(result);
        }
        // An empty value is treated like null, so no Value parameter is sent for it.
        if (value != null && !value.isEmpty()) {
            builder.addParameter(AnalyticsEvent.Key.Value, value);
        }
        analyticsService.sendEvent(builder.build());
    }

    /** Names a form field and gives it back the value saved under that name, if any. */
    public void setViewTag(View view, String key) {
        view.setTag(key);
        String value = savedFields.getString(key);
        // Only text views get the value back; other views just get the key as tag. A key saved
        // with null finds nothing and restores nothing.
        if (value != null && view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }

    public void saveField(String key, String value) {
        savedFields.putString(key, value);
    }

    /** A form's error; OK puts the focus on the field in error (View.NO_ID: none). */
    public void showErrorDialog(int focusId, String message) {
        // No dialog is shown once the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = ContextUtil.createLightThemedAlertDialogBuilder(getActivity());
        // Not cancelable, so the dialog closes only through the button, whose listener gets the
        // focus id and this fragment.
        builder.setTitle(R.string.title_dialog_error).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.button_close, new DialogOkListener(focusId, this));
        builder.create().show();
    }
}
