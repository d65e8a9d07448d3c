/*
 * Shows the form and checks it on send. It then posts the message while a blocking progress dialog
 * and a 30-second timer run. On success it sends an analytics event, shows a toast and closes the
 * dialog. On failure or sign-out it hides the progress dialog and shows the reason in a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.api.VtApi;
import com.obvono.common.util.StringUtil;
import com.obvono.learningtools.LearningToolsApplication;
import com.obvono.learningtools.gmat.R;

/**
 * The feedback dialog ("Contact us" on the About dialog). Arguments: "title", "from" (the sender's
 * e-mail, empty for a guest), "staticSubject" (the topic; null: the title is the topic) and
 * "analyticValue" (the entry that opened it). Sending posts users/me/feedback.
 */
public final class FeedbackDialogFragment extends ProgressDialogFragment {
    public static final int DEFAULT_STATE = 0;
    /** The analytics value of the feedback being sent. */
    public String feedbackType;
    private static final long SEND_TIMEOUT_MS = 30000L;

    public EditText emailView;
    public EditText messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments become an empty bundle, so the lookups below return null instead of
        // throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        getDialog().setTitle(args.getString("title"));
        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        emailView = view.findViewById(R.id.feedback_email);
        messageView = view.findViewById(R.id.feedback_message);
        // The e-mail is filled in only on first creation; after a restore the field keeps what the
        // user typed.
        if (savedInstanceState == null) {
            emailView.setText(args.getString("from"));
        }
        view.findViewById(R.id.button_feedback_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.button_feedback_send).setOnClickListener(v -> send(args));
        return view;
    }

    private void send(Bundle args) {
        String email = emailView.getText().toString().trim();
        String message = messageView.getText().toString().trim();
        // Trimming first turns a message of only spaces into an empty string before this check.
        if (StringUtil.isEmpty(email) || StringUtil.isEmpty(message)) {
            Toast.makeText(getContext(), R.string.message_feedback_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // With staticSubject null and a title of "Contact us", the topic sent is "Contact us".
        String topic = args.getString("staticSubject") != null ? args.getString("staticSubject") : args.getString("title");
        String analyticValue = args.getString("analyticValue");
        feedbackType = analyticValue;
        // Indeterminate and not cancelable, so the user cannot close it while the request runs.
        progressDialog = ProgressDialog.show(getContext(), null, getString(R.string.progress_send_feedback), true, false);
        timer = new LoadingCountdownTimer(this, SEND_TIMEOUT_MS);
        timer.start();
        VtApi api = LearningToolsApplication.getInstance().getComponent().apiProvider.get();
        api.postUsersMeFeedback(topic, message, email, user -> {
            analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About)
                    .setEvent(AnalyticsEvent.Event.Selected)
                    .addParameter(AnalyticsEvent.Key.Value, analyticValue)
                    .setResult(AnalyticsEvent.Result.Success).build());
            // The reply may arrive after the fragment is detached, when getContext() is null; the
            // toast and dismiss are skipped then.
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.message_feedback_sent, Toast.LENGTH_SHORT).show();
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the
                // reply arrives after the state was saved.
                dismissAllowingStateLoss();
            }
        }, new VtApi.ErrorListener() {
            @Override
            public void onError(String errorMessage) {
                failed(errorMessage);
            }

            @Override
            public void onUnauthorized() {
                // Sign-out goes through the same failure path, with its own message in place of
                // the server's.
                failed(getString(R.string.message_feedback_signed_out));
            }
        });
    }

    private void failed(String errorMessage) {
        // The progress dialog may be missing or already closed, so it is only dismissed while
        // showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A detached fragment has no context, so no toast is shown then.
        if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.message_feedback_failed, errorMessage), Toast.LENGTH_LONG).show();
        }
    }
}
