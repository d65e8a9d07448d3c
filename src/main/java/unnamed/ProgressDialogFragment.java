/*
 * A DialogFragment base class. It gets the analytics service from the application's component when
 * attached and will not show twice under the same tag. When its view is destroyed, it cancels its
 * countdown timer and dismisses its ProgressDialog before the superclass teardown runs.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.util.ContextUtil;
import com.obvono.learningtools.LearningToolsApplication;

public class ProgressDialogFragment extends DialogFragment {
    public AnalyticsService analyticsService;
    public ProgressDialog progressDialog;
    public LoadingCountdownTimer timer;

    /**
     * width is a dimension resource id, not a pixel count. Only on tablets is it turned into
     * pixels and applied, keeping the window's current height and setting gravity 17, and only
     * when it is narrower than the device's RawWidth entry. The dialog must already exist, since
     * getDialog().getWindow() is used.
     */
    public final void setTabletDialogWidth(int width) {
        if (ContextUtil.isTablet(getContext())) {
            Window window = getDialog().getWindow();
            int height = window.getAttributes().height;
            int widthInPxs = getResources().getDimensionPixelSize(width);
            if (widthInPxs < Integer.parseInt((String) ContextUtil.getDeviceInfo(getContext()).get("RawWidth"))) {
                window.setLayout(widthInPxs, height);
                window.setGravity(17);
            }
        }
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        // A fragment already registered under the tag blocks a second show, so repeated calls do
        // not add duplicate dialogs.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            super.show(fragmentManager, tag);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The service is assigned before super.onAttach, so it is already set when the superclass
        // attach logic and later lifecycle callbacks run.
        this.analyticsService = LearningToolsApplication.getInstance().getComponent().analyticsService();
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled and dropped first, so it cannot keep running after the view is
        // gone.
        LoadingCountdownTimer loadingCountdownTimer = this.timer;
        if (loadingCountdownTimer != null) {
            loadingCountdownTimer.cancel();
            this.timer = null;
        }
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            // An exception from isShowing or dismiss is swallowed; in that case the null
            // assignment is skipped and progressDialog keeps its reference.
            try {
                if (progressDialog2.isShowing()) {
                    this.progressDialog.dismiss();
                }
                this.progressDialog = null;
            } catch (Exception e) {
            }
        }
        super.onDestroyView();
    }
}
