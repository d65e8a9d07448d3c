/*
 * Shows a test result in a WebView whose page calls back into this fragment through a JavaScript
 * bridge. onCreateView takes its data provider, subject loader and sync manager from the host
 * activity's component, then registers listeners on the data store and the sync manager. It loads
 * the respondent and its problem from the local database, then either starts a sync or loads the
 * respondent at once. onDestroyView removes the same two listeners, so the registrations must stay
 * paired. Helpers build resource links and the page template, share the result and move to a
 * subject screen.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.util.DateUtil;
import com.obvono.learningtools.gmat.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import timber.log.Timber;
import javax.inject.Provider;

/**
 * Handles displaying of the test results.
 */
public class ResultsFragment extends BaseFragment implements WebBridgeListener, RespondentHost {
    public static final int initialValue = 0;
    public SingleViewBinding binding;
    public ResultsDataProvider dataProvider;
    public RespondentListener syncListener;
    public ProblemRespondent respondent;
    /**
     * Read from the arguments; stays 0 when the fragment was created without them.
     */
    public long problemRespondentId;
    public SubjectDataSource loader;
    public SyncManager syncManager;
    public SyncListener2 syncCallback;

    public List items;
    /**
     * Passed to the sync manager as its table adapter together with the problem to sync.
     */
    public final EntityTableAdapter lock = new EntityTableAdapter(0);

    /**
     * Builds a link that calls resourceClicked in the page, or no link for a count of zero or
     * less. For example, resource "video", text "video" and count 3 with countEnabled give the
     * link text "3 videos", count 1 gives "1 video", and with countEnabled false the text is shown
     * alone.
     */
    public static String buildResourceLink(String resource, String text, long count, boolean countEnabled) {
        if (count <= 0) {
            return "";
        } else {
            String format;
            if (countEnabled) {
                format = "<a href=\"javascript:resourceClicked('%s');\">%s %s%s</a>";
                return String.format(format, resource, count, text, (count == 1) ? "" : "s");
            } else {
                format = "<a href=\"javascript:resourceClicked('%s');\">%s</a>";
                return String.format(format, resource, text);
            }
        }
    }

    /**
     * Initiate problem set share event.
     */
    public final void shareResults(boolean challengeFriend) {
        // Sharing needs the respondent, its problem, the problem's subject link and the subject;
        // if any of them is missing, nothing is tracked or shared.
        if (respondent != null
                && respondent.getProblem() != null
                && respondent.getProblem().getProblemSubject() != null
                && respondent.getProblem().getProblemSubject().getSubject() != null) {
            Timber.d("Initiate share:  shouldChallengeFriend: %s", challengeFriend ? "Yes" : "No");
            if (challengeFriend) {
                // The challenge path is tracked with the value "Challenge Friend"; a plain share
                // sends the same event without it.
                AnalyticsTracker.track(new AnalyticsEvent.Builder()
                                .setScreen(AnalyticsEvent.Screen.TestResults)
                                .setEvent(AnalyticsEvent.Event.Selected)
                                .setAction(AnalyticsEvent.Action.Share),
                        AnalyticsEvent.Key.Value,
                        "Challenge Friend",
                        analyticsService);
            } else {
                analyticsService.sendEvent(new AnalyticsEvent.Builder()
                        .setScreen(AnalyticsEvent.Screen.TestResults)
                        .setEvent(AnalyticsEvent.Event.Selected)
                        .setAction(AnalyticsEvent.Action.Share)
                        .build());
            }

            //set subject and body email information; then share
            Context context = getActivity();
            // The store link is filled in from this app's package name, and the body is the
            // subject text, a space, then that link.
            String playStoreLink = context.getString(R.string.share_link_to_play_store,
                    context.getPackageName());
            String subject = getString(R.string.results_share_subject_scoped);
            String text = getString(R.string.results_share_body_format_string,
                    respondent.getProblem().getProblemSubject().getSubject());
            String body = String.format("%s %s", text,
                    playStoreLink);
            ProblemTitleUtil.share(getActivity(), subject, body);
        }
    }

    public final String loadTemplate() {
        // A template that cannot be read is thrown on unchecked, as the caller expects.
        try {
            StringBuilder content = new StringBuilder();
            // Returns an empty template when the fragment has no context.
            if (getContext() == null) {
                return "";
            }
            AssetManager assetManager = getContext().getAssets();
            InputStream inputStream = assetManager.open("webview/results_template.html");
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            // readLine drops line endings, so the lines are joined with none: "<p>" and "</p>" on
            // two lines become "<p></p>".
            while ((line = in.readLine()) != null) {
                content.append(line);
            }

            in.close();
            return content.toString();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public final void navigateToSubject(Destination dest, String subject, long id) {
        // Only a host activity that implements NetworkCallback can navigate; otherwise the call
        // does nothing.
        if (getActivity() instanceof NetworkCallback) {
            // navigate to selected subject
            Bundle args = new Bundle();
            args.putString("problemSubjectName", subject);
            args.putLong("problemSubjectId", id);
            ((NetworkCallback) getActivity()).onNetworkRequest(dest, args);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_results_view, container, false);
        WebView resultsWebView = (WebView) ViewFinder.findChildViewById(view, R.id.webview_results);
        // The WebView is required; a layout without it fails at once with the resource name in the
        // message.
        if (resultsWebView == null) {
            String template = view.getResources().getResourceName(R.id.webview_results);
            throw new NullPointerException("Missing required view with ID: ".concat(template));
        }

        binding = new SingleViewBinding(0, (LinearLayout) view, resultsWebView);

        // The host activity must implement ActivityCallbacks; its component supplies the data
        // provider, subject loader and sync manager.
        ActivityCallbacks activityCallbacks = (ActivityCallbacks) getActivity();
        final ViewComponent viewComponent = activityCallbacks.getComponent();
        dataProvider = (ResultsDataProvider) ((Provider) viewComponent.dataProviderFactory).get();
        AppComponent appComponent = (AppComponent) viewComponent.appComponent;
        loader = appComponent.subjectDataSourceProvider.get();
        syncManager = (SyncManager) ((Provider) viewComponent.syncManagerFactory).get();

        // Obtained for its creation only; the repository itself is not used here
        SubjectRepository subjectRepository = appComponent.subjectRepositoryProvider.get();
        // Both listeners added here hold this fragment and are removed in onDestroyView; without
        // the removal the data store and sync manager would keep calling a fragment whose view is
        // gone.
        syncListener = new RespondentListener(this, 1);
        ((ResultsDataStore) dataProvider).listeners.add(syncListener);
        syncCallback = new SyncListener2(7, this);
        syncManager.addListener(syncCallback);

        Bundle args = getArguments();
        if (args != null) {
            problemRespondentId = args.getLong("problemRespondentId");
        }

        // Enables JavaScript interaction
        final WebView webView = (WebView) binding.target;
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on because the page reaches this fragment through the bridge registered as
        // "Android", whose listener is this fragment.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeListener(3, this));
        webView.setWebViewClient(new WebViewListener(3, this));
        WebBridge bridge = new WebBridge();
        bridge.listener = this;
        webView.addJavascriptInterface(bridge, "Android");

        // The loading indicator is shown before the respondent is read or a sync starts.
        showProgressDialog(R.string.progress_loading);

        /*
         * Load the respondent with its problem, then sync respondent data, if necessary
         */
        ResultsDataStore localDataProvider = (ResultsDataStore) dataProvider;
        long problemRespondentId = this.problemRespondentId;
        EntityTableAdapter respondentTable = localDataProvider.respondentTable;
        LocalDatabase store = localDataProvider.database;
        // The respondent is read by ID, then given its problem from the problem table by its
        // problem ID.
        ProblemRespondent respondent = (ProblemRespondent) store.findById(respondentTable, problemRespondentId);
        if (respondent != null) {
            respondent.setProblem((Problem) store.findById(localDataProvider.problemTable, respondent.getProblemId()));
        }
        this.respondent = respondent;
        // Nothing is synced or loaded when no sync manager is set or no respondent was found for
        // the ID.
        if (this.syncManager != null && respondent != null) {
            SyncManager syncManager = this.syncManager;
            Problem problem = respondent.getProblem();
            syncManager.tableAdapter = this.lock;
            syncManager.syncObject = problem;
            // When the problem needs syncing the sync starts and the respondent is not loaded
            // here; otherwise the data store loads it directly.
            if (syncManager.needsSync()) {
                Object[] objectArray = new Object[]{DateUtil.nowToDebugStr()};
                Timber.d("%s sync required, showing loading dialog", objectArray);
                syncManager.startSync();
            } else {
                localDataProvider.loadRespondent(problemRespondentId);
            }
        }

        return (LinearLayout) binding.source;
    }

    @Override
    public final void onDestroyView() {
        ((ResultsDataStore) dataProvider).listeners.remove(syncListener);
        syncManager.removeListener(syncCallback);
        super.onDestroyView();
        // Dropped so that nothing reaches the destroyed views through the binding.
        binding = null;
    }
}
