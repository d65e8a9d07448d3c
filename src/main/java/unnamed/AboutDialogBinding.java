/*
 * Holds the views of the About dialog for AboutDialogFragment: one final field per view, plus the
 * LinearLayout root. The constructor only stores them and checks nothing. Every row is typed as a
 * plain View, so the dialog can set listeners and visibility without knowing the widget type.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** View binding of R.layout.dialog_about (AboutDialogFragment), its root a LinearLayout. */
public final class AboutDialogBinding {
    public final LinearLayout root;
    public final View closeButton;
    public final View contactUs;
    public final View deviceBrand;
    public final View linkAdmissionsBlog;
    public final View linkClassroomAssessment;
    public final View linkLicenses;
    public final View linkPrivacyPolicy;
    public final View linkTermsOfUse;
    public final View linkObvoNo;
    public final View reportCopyright;
    public final View shareToFriends;

    /**
     * Arguments are taken in the order of the fields; since all of them are Views, two swapped by
     * a caller would still compile and bind each name to the wrong view.
     */
    public AboutDialogBinding(LinearLayout root, View closeButton, View contactUs, View deviceBrand,
                              View linkAdmissionsBlog, View linkClassroomAssessment, View linkLicenses,
                              View linkPrivacyPolicy, View linkTermsOfUse, View linkObvoNo,
                              View reportCopyright, View shareToFriends) {
        this.root = root;
        this.closeButton = closeButton;
        this.contactUs = contactUs;
        this.deviceBrand = deviceBrand;
        this.linkAdmissionsBlog = linkAdmissionsBlog;
        this.linkClassroomAssessment = linkClassroomAssessment;
        this.linkLicenses = linkLicenses;
        this.linkPrivacyPolicy = linkPrivacyPolicy;
        this.linkTermsOfUse = linkTermsOfUse;
        this.linkObvoNo = linkObvoNo;
        this.reportCopyright = reportCopyright;
        this.shareToFriends = shareToFriends;
    }
}
