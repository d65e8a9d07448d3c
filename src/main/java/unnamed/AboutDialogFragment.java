/*
 * Shows the About dialog: onCreateView builds its view, fills in the device line, title and web
 * links, and attaches a click listener to each entry. The static helpers open a feedback dialog or
 * an e-mail on behalf of a given dialog instance. The fragment is retained across configuration
 * changes, so onDestroyView keeps the dialog from being dismissed and drops the view binding, and
 * the next onCreateView rebuilds both. The left title icon is requested in onCreateView but
 * supplied in onStart, so those two steps must keep that order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.ImageUtil;
import com.obvono.learningtools.gmat.R;

import java.util.Map;
import timber.log.Timber;

/**
 * The "About" dialog fragment.
 */
public class AboutDialogFragment extends ProgressDialogFragment {
    public static int instanceCounter;
    public static boolean analyticsEnabled = false;

    /**
     * Holds the views found in onCreateView and is set to null in onDestroyView, so it is only
     * valid while the view exists.
     */
    public AboutDialogBinding binding;

    /**
     * The formatted device line, kept here as well as shown in the device_brand view; it is set
     * again each time the view is created.
     */
    public String deviceInfo;

    /**
     * Opens a feedback dialog through the given dialog's fragment manager under the tag
     * "feedback"; type becomes its fixed subject and details its analytics value, both passed as
     * arguments.
     */
    public static void showFeedbackDialog(AboutDialogFragment dialog, String title, String type, String details) {

        FragmentManager manager = dialog.getFragmentManager();
        FeedbackDialogFragment feedbackFragment = new FeedbackDialogFragment();

        Bundle bundle = new Bundle();
        // No sender address is filled in when nobody is signed in or the user is anonymous;
        // otherwise the user's e-mail is used.
        bundle.putString("from", CommonUser.getUser() == null || CommonUser.getUser().getIsAnonymous() ? "" : CommonUser.getUser().getEmail());
        bundle.putString("staticSubject", type);
        bundle.putString("analyticValue", details);
        bundle.putString("title", title);
        feedbackFragment.setArguments(bundle);

        feedbackFragment.show(manager, "feedback");
    }

    /**
     * Starts an e-mail to the app's support address with the given subject and body; analyticsValue
     * names the About entry that asked for it.
     */
    public static void sendEmail(AboutDialogFragment dialog, String body, String subject, String analyticsValue) {
        // analyticsValue is only written to the debug log here and does not change the message.
        Timber.d("e-mail from the About dialog: %s", analyticsValue);
        // ACTION_SENDTO with a mailto URI lets only e-mail apps answer; the recipient comes from
        // the support-address string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", dialog.getString(R.string.email_support), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Wrapping the intent in a chooser titled with the subject lets the user pick an app each
        // time instead of using a saved default.
        dialog.startActivity(Intent.createChooser(intent, subject));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records one About view event each time the fragment is created.
        analyticsService.sendEvent(new AnalyticsEvent.Builder()
                .setScreen(AnalyticsEvent.Screen.About)
                .setEvent(AnalyticsEvent.Event.View)
                .build());
        setStyle(DialogFragment.STYLE_NORMAL, R.style.vt_dialog);
        // Keeps this fragment across configuration changes; onDestroyView checks this flag.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the content is set, so this comes first; the
        // icon drawable itself is attached in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_LEFT_ICON);

        // Inflate the layout
        View view = inflater.inflate(R.layout.dialog_about, container, false);

        // Look up the required views in order; stop at the first one that is missing
        int missingId;
        Button closeButton;
        TextView contactUs;
        TextView deviceBrand;
        TextView linkAdmissionsBlog;
        TextView linkClassroomAssessment;
        TextView linkLicenses;
        TextView linkPrivacyPolicy;
        TextView linkTermsOfUse;
        TextView linkObvoNo;
        TextView reportCopyright;
        TextView shareToFriends;
        // Each step stores its ID in missingId before the lookup, so when the chain stops at a
        // null the exception names the first missing view; for example, if contact_us is absent,
        // closeButton is already set and the error names contact_us.
        if ((closeButton = (Button) ViewFinder.findChildViewById(view, missingId = R.id.close_button)) == null
                || (contactUs = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.contact_us)) == null
                || (deviceBrand = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.device_brand)) == null
                || (linkAdmissionsBlog = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.link_admissions_blog)) == null
                || (linkClassroomAssessment = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.link_classroom_assesment)) == null
                || (linkLicenses = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.link_licenses)) == null
                || (linkPrivacyPolicy = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.link_privacy_policy)) == null
                || (linkTermsOfUse = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.link_terms_of_use)) == null
                || (linkObvoNo = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.link_varsity_tutors)) == null
                || (reportCopyright = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.report_copyright)) == null
                || (shareToFriends = (TextView) ViewFinder.findChildViewById(view, missingId = R.id.share_to_friends)) == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout; the binding keeps every found view for the listener
        // wiring below and is cleared in onDestroyView.
        binding = new AboutDialogBinding((LinearLayout) view, closeButton, contactUs, deviceBrand,
                linkAdmissionsBlog, linkClassroomAssessment, linkLicenses, linkPrivacyPolicy, linkTermsOfUse,
                linkObvoNo, reportCopyright, shareToFriends);

        //get necessary device info and version info
        Map deviceInfo = ContextUtil.getDeviceInfo(getContext());
        String version = ContextUtil.getAppVersion(getContext());
        // Fills the device-info format string with manufacturer, model, release and resolution
        // from the map, plus the screen density factor.
        String deviceInfoFormat = getString(com.obvono.common.R.string.label_device_info,
                deviceInfo.get("Manufacturer"),
                deviceInfo.get("Model"),
                deviceInfo.get("Release"),
                deviceInfo.get("Resolution"),
                getResources().getDisplayMetrics().density);

        this.deviceInfo = deviceInfoFormat;
        //set device info
        ((TextView) binding.deviceBrand).setText(deviceInfoFormat);

        //set dialog title
        getDialog().setTitle(getString(R.string.title_about,
                getString(com.obvono.common.R.string.app_name), version));

        //set necessary links that go to the web
        ContextUtil.setWebLink(getContext(), (TextView) binding.linkObvoNo, R.string.link_varsity_tutors, R.string.url_varsity_tutors);
        ContextUtil.setWebLink(getContext(), (TextView) binding.linkAdmissionsBlog, R.string.link_admissions_blog, R.string.url_admissions_blog);
        ContextUtil.setWebLink(getContext(), (TextView) binding.linkClassroomAssessment, R.string.link_assessment_tools, R.string.url_assessment_tools);
        ContextUtil.setWebLink(getContext(), (TextView) binding.linkPrivacyPolicy, R.string.link_privacy_policy, R.string.url_privacy_policy);
        ContextUtil.setWebLink(getContext(), (TextView) binding.linkTermsOfUse, R.string.link_terms_of_use, R.string.url_terms_of_use);

        TextView licenses = (TextView) binding.linkLicenses;
        // OR-ing in the underline flag keeps whatever paint flags the view already has and only
        // adds underlining.
        licenses.setPaintFlags(licenses.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //set tap handlers for the contact us, report copyright issue, and share to friends
        ((TextView) binding.contactUs).setOnClickListener(new ContactUsClickListener(this));
        ((TextView) binding.reportCopyright).setOnClickListener(new CopyrightIssueClickListener(this));
        ((TextView) binding.shareToFriends).setOnClickListener(new AboutActionClickListener(this, 1));
        ((TextView) binding.linkObvoNo).setOnClickListener(new ObvoNoLinkClickListener(this));
        ((TextView) binding.linkAdmissionsBlog).setOnClickListener(new AboutBlogClickListener(this));
        ((TextView) binding.linkClassroomAssessment).setOnClickListener(new AssessmentToolsClickListener(this));
        ((TextView) binding.linkPrivacyPolicy).setOnClickListener(new PrivacyPolicyClickListener(this));
        ((TextView) binding.linkTermsOfUse).setOnClickListener(new TermsOfUseClickListener(this));
        ((TextView) binding.deviceBrand).setOnClickListener(new AboutActionClickListener(this, 2));
        ((TextView) binding.deviceBrand).setOnLongClickListener(new IndexedLongClickListener(6, this));
        ((TextView) binding.linkLicenses).setOnClickListener(new LicensesClickListener(this));
        ((Button) binding.closeButton).setOnClickListener(new AboutActionClickListener(this, 0));

        // Returns the binding's root, which is the view inflated above.
        return (LinearLayout) binding.root;
    }

    @Override
    public final void onDestroyView() {
        // Keep a retained dialog from being dismissed along with its view
        if (getDialog() != null && getRetainInstance()) {
            // With the dismiss message cleared, tearing down the view no longer sends the dismiss
            // notice, so the retained dialog survives the rebuild.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();

        // The binding refers to views that are gone after this point, so it is dropped until the
        // next onCreateView.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Applied on every resume, so the large maximum width is set again after the dialog is
        // rebuilt.
        setTabletDialogWidth(R.dimen.max_dialog_fragment_width_large);
    }

    @Override
    public final void onStart() {
        Context context = getContext();
        Context colorContext = getContext();
        // The icon is an SVG asset tinted with the dialog title text colour and loaded at size 96,
        // each time the dialog starts.
        Drawable drawable = ImageUtil.loadSVGDrawableFiltered(
                context,
                ContextCompat.getColor(colorContext, R.color.DialogTitleText),
                "vt_icon_white.svg",
                96);
        getDialog().setFeatureDrawable(Window.FEATURE_LEFT_ICON, drawable);
        // The icon is set before super.onStart, where DialogFragment shows the dialog, so it is in
        // place when the dialog appears.
        super.onStart();
    }
}
