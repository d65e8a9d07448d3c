package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;
import android.view.View;
import android.webkit.WebView;

import com.obvono.common.R;
import com.obvono.common.analytics.AnalyticsEvent;

import de.psdev.licensesdialog.model.Notices;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Opens the licenses dialog from the About screen, parsing the bundled notices XML and showing it
 * as HTML in a WebView.
 */
public final class LicensesClickListener implements View.OnClickListener {
    public final AboutDialogFragment host;

    public LicensesClickListener(AboutDialogFragment caller2) {
        this.host = caller2;
    }

    @Override
    public final void onClick(View v) {
        AboutDialogFragment aboutDialogFragment = this.host;
        // The analytics event is sent before any parsing, so it is recorded even if loading the
        // notices later throws.
        aboutDialogFragment.analytics.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.About).setEvent(AnalyticsEvent.Event.Selected).addParameter(AnalyticsEvent.Key.Value, "View Licenses").build());
        Context context = aboutDialogFragment.getContext();
        String stringCloseText = context.getString(R.string.notices_title);
        String stringCloseText2 = context.getString(R.string.notices_close);
        String generatedCss = context.getString(R.string.notices_default_style);
        Integer noticesId = R.raw.notices;
        // Boxing the resource id lets the null check mirror a setter-based flow; with a compiled
        // resource constant it is never null here.
        if (noticesId != null) {
            Notices notices = null;
            try {
                Resources resources = context.getResources();
                int id = noticesId.intValue();
                // Only raw resources can be opened as a stream; any other resource type is
                // rejected before parsing.
                if ("raw".equals(resources.getResourceTypeName(id))) {
                    InputStream stream = resources.openRawResource(id);
                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        // Namespaces are turned off so tags are matched by their plain names.
                        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                        parser.setInput(stream, null);
                        // Moves to the first start tag so the reader begins at the root element.
                        parser.nextTag();
                        notices = ProblemTitleUtil.readNotices(parser);
                        stream.close();
                    } catch (Throwable th) {
                        // The stream is closed on both the success and failure paths, and the
                        // original error is rethrown.
                        stream.close();
                        throw th;
                    }
                } else {
                    throw new IllegalStateException("not a raw resource");
                }
            } catch (Exception e) {
                // Every parse or IO failure becomes an unchecked IllegalStateException, so a bad
                // notices file crashes the click rather than showing an empty dialog.
                throw new IllegalStateException(e);
            }
            String html;
            try {
                NoticesPageBuilder noticesPageBuilder = new NoticesPageBuilder(context);
                noticesPageBuilder.flag = false;
                noticesPageBuilder.extra = notices;
                noticesPageBuilder.scopes = null;
                noticesPageBuilder.owner = generatedCss;
                html = noticesPageBuilder.build();
            } catch (Exception e2) {
                throw new IllegalStateException(e2);
            }
            // The holder keeps the rendered HTML and the title and close strings for the show and
            // dismiss listeners.
            LicensesDialogHolder dialogHolder = new LicensesDialogHolder(context, html, stringCloseText, stringCloseText2);
            WebView webView = new WebView(context);
            webView.getSettings().setSupportMultipleWindows(true);
            webView.setWebChromeClient(new WindowChromeClient(4, context));
            // A null base URL and explicit UTF-8 encoding render the generated page as inline
            // data.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context);
            dialogBuilder.setTitle(stringCloseText);
            dialogBuilder.setView(webView);
            dialogBuilder.setPositiveButton(stringCloseText2, new DialogClickListener(3));
            CompatAlertDialog dialog = dialogBuilder.create();
            // Both listeners must be attached before show(), or the first show callback would be
            // missed.
            dialog.setOnDismissListener(new LicensesDismissListener(dialogHolder));
            dialog.setOnShowListener(new LicensesShowListener(dialogHolder, dialog));
            dialog.show();
        } else {
            throw new IllegalStateException("Notices have to be provided, see setNotices");
        }
    }
}
