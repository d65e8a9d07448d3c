/*
 * Handles a tap on a taken-test row. It builds a bundle that describes that test result and asks
 * the host activity to open the TestResults destination, after logging an analytics event. Rows
 * whose item or problem is null are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obvono.common.analytics.AnalyticsEvent;
import com.obvono.common.data.ProblemRespondent;

public final class TestTakenItemClickListener implements AdapterView.OnItemClickListener {
    public final TestTakenFragment fragment;

    public TestTakenItemClickListener(TestTakenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        TestTakenFragment fragment = this.fragment;
        ProblemRespondent item = (ProblemRespondent) fragment.adapter.getItem(i);
        if (item != null && item.getProblem() != null) {
            long problemRespondentId = item.getProblemRespondentId();
            Bundle bundle = new Bundle();
            TestTakenAdapter testTakenAdapter = fragment.adapter;
            // The subtitle is the item's last update time, formatted with the adapter's date
            // format; the item at the tapped position is fetched from the adapter again for this.
            bundle.putString("subtitleText", testTakenAdapter.dateFormat.format(((ProblemRespondent) testTakenAdapter.getItem(i)).getUpdatedAt().getTime()));
            bundle.putBoolean("showRetake", true);
            bundle.putLong("problemId", item.getProblemId());
            bundle.putString("problemName", item.getProblem().getDisplayName());
            bundle.putLong("problemRespondentId", problemRespondentId);
            bundle.putString("titleSvgName", "tests_taken.svg");
            // A problem set type of 2 marks a diagnostic test; any other value is reported as a
            // practice test.
            bundle.putSerializable("analyticsScreen", item.getProblem().getProblemSetType() == 2L ? AnalyticsEvent.Screen.DiagnosticTest : AnalyticsEvent.Screen.PracticeTest);
            // The bundle is always built, but the event is sent and navigation happens only when
            // the host implements NetworkCallback.
            if (fragment.getActivity() instanceof NetworkCallback) {
                fragment.analyticsTracker.sendEvent(new AnalyticsEvent.Builder().setScreen(AnalyticsEvent.Screen.TestTakenList).setEvent(AnalyticsEvent.Event.Selected).setAction(AnalyticsEvent.Action.Test).addParameter(AnalyticsEvent.Key.TestId, item.getProblemId()).addParameter(AnalyticsEvent.Key.TestName, item.getProblem().getDisplayName()).build());
                ((NetworkCallback) fragment.getActivity()).onNetworkRequest(Destination.TestResults, bundle);
            }
        }
    }

}
