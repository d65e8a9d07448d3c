/*
 * Handles a tap on the about screen's licences entry. It first sends an analytics Selected event
 * for the About screen with the value View Licenses. It then reads the title, close label and CSS
 * from string resources and shows a LicensesDialog of the raw notices resource with full licence
 * texts turned off.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.obvono.common.R;
import com.obvono.common.analytics.AnalyticsEvent;

import de.psdev.licensesdialog.LicensesDialog;

public final class LicensesClickListener implements View.OnClickListener {
    public final AboutDialogFragment host;

    public LicensesClickListener(AboutDialogFragment caller2) {
        this.host = caller2;
    }

    @Override
    public final void onClick(View v) {
        AboutDialogFragment aboutDialogFragment = this.host;
        aboutDialogFragment.analyticsService.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About).setEvent(AnalyticsEvent.Event.Selected).addParameter(AnalyticsEvent.Key.Value, "View Licenses").build());
        Context context = aboutDialogFragment.getContext();
        // Despite the variable names, the first string is the dialog title and the second is the
        // close-button text.
        String stringCloseText = context.getString(R.string.notices_title);
        String stringCloseText2 = context.getString(R.string.notices_close);
        String generatedCss = context.getString(R.string.notices_default_style);
        // The notices XML is parsed and shown as HTML in a WebView by the licences library.
        new LicensesDialog.Builder(context)
                .setTitle(stringCloseText)
                .setCloseText(stringCloseText2)
                .setNotices(R.raw.notices)
                .setNoticesCssStyle(generatedCss)
                .setShowFullLicenseText(false)
                .build()
                .show();
    }
}
