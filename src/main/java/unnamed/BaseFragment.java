package unnamed;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obvono.common.analytics.AnalyticsService;
import com.obvono.learningtools.LearningToolsApplication;

/**
 * Base of the app's fragments: the analytics service and a progress dialog over the screen.
 */
public class BaseFragment extends Fragment {
    public AnalyticsService analyticsService;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsService = LearningToolsApplication.getInstance().getComponent().analyticsService();
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        super.onDestroyView();
    }

    public void showProgressDialog(int messageRes) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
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
}
