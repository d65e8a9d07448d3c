// Stand-in for the Branch deep-link SDK's Branch (io.branch.sdk.android:library, not served here):
// only the session builder that MainActivity uses (sessionBuilder, withCallback, withData, init).
// No Branch server is reached: init() hands the callback the parameters of the link the activity
// was opened with (the query of its data URI), or none.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public void init() {
            JSONObject params = new JSONObject();
            BranchError error = null;
            try {
                // True for any data URI; the real SDK sets it only when a Branch link opened the
                // app.
                params.put("+clicked_branch_link", data != null);
                if (data != null && data.isHierarchical()) {
                    for (String name : data.getQueryParameterNames()) {
                        params.put(name, data.getQueryParameter(name));
                    }
                }
            } catch (JSONException e) {
                error = new BranchError(e.getMessage(), BranchError.ERR_BRANCH_INVALID_REQUEST);
            }
            if (callback != null) {
                callback.onInitFinished(params, error);
            }
        }
    }
}
