/*
 * Routes a response to a VtApi listener, using an integer type code fixed at construction to pick
 * the cast applied to the payload. The same object serves as a Volley response listener through
 * onResponse and as a VtApi listener through onSuccess. The two methods read the code from
 * separate tables: code 9, for instance, casts to User in onResponse but to Client in onSuccess. A
 * payload of the wrong class for its code throws ClassCastException at the cast.
 */
package unnamed;

import com.android.volley.Response;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.api.VtApi;
import com.obvono.common.data.AvatarResponse;
import com.obvono.common.data.Client;
import com.obvono.common.data.PostAssessmentResponse;
import com.obvono.common.data.Problem;
import com.obvono.common.data.ProblemQuestion;
import com.obvono.common.data.ProblemQuestionImage;
import com.obvono.common.data.ProblemQuestionResponse;
import com.obvono.common.data.ProblemRespondent;
import com.obvono.common.data.User;

import java.util.ArrayList;

public final class TypedListenerAdapter implements Response.Listener, VtApi.Listener {
    /**
     * Chosen by the creator to match the expected payload and never changed, so each instance
     * serves one call shape.
     */
    public final int type;
    public final VtApi.Listener listener;

    public TypedListenerAdapter(VtApi.Listener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object p) {
        int t = this.type;
        VtApi.Listener delegate = this.listener;
        switch (t) {
            case 0: {
                // Code 0 passes the payload uncast, so any class is accepted here.
                delegate.onSuccess(p);
                return;
            }
            case 1: {
                // Codes 1 to 8, 10 and 12 to 28 expect an ArrayList; 9 expects a User and 11 an
                // AvatarResponse.
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 2: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 3: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 4: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 5: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 6: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 7: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 8: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 9: {
                delegate.onSuccess((User) p);
                return;
            }
            case 10: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 11: {
                delegate.onSuccess((AvatarResponse) p);
                return;
            }
            case 12: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 13: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 14: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 15: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 16: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 17: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 18: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 19: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 20: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 21: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 22: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 23: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 24: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 25: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 26: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 27: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            case 28: {
                delegate.onSuccess((ArrayList) p);
                return;
            }
            default: {
                // Every code not listed goes to VolleyVtApi's phone-number-types handler with the
                // payload as an ArrayList, not straight to the listener. This includes negative
                // codes and those above 28.
                VolleyVtApi.onConfigPhoneNumberTypesSuccess(delegate, (ArrayList) p);
                return;
            }
        }
    }

    /**
     * Each branch makes one delegate call and returns at once, so exactly one callback fires per
     * result.
     */
    @Override
    public void onSuccess(Object p) {
        int t = this.type;
        VtApi.Listener delegate = this.listener;
        // Codes here: 0 ProblemRespondent, 1 and 4 PostAssessmentResponse, 2, 5, 7 and 8 Problem,
        // 3 ProblemQuestionImage, 6 and 10 ProblemQuestionResponse.
        switch (t) {
            case 0: {
                delegate.onSuccess((ProblemRespondent) p);
                return;
            }
            case 1: {
                delegate.onSuccess((PostAssessmentResponse) p);
                return;
            }
            case 2: {
                delegate.onSuccess((Problem) p);
                return;
            }
            case 3: {
                delegate.onSuccess((ProblemQuestionImage) p);
                return;
            }
            case 4: {
                delegate.onSuccess((PostAssessmentResponse) p);
                return;
            }
            case 5: {
                delegate.onSuccess((Problem) p);
                return;
            }
            case 6: {
                delegate.onSuccess((ProblemQuestionResponse) p);
                return;
            }
            case 7: {
                delegate.onSuccess((Problem) p);
                return;
            }
            case 8: {
                delegate.onSuccess((Problem) p);
                return;
            }
            case 9: {
                // Code 9 goes through VolleyVtApi's clients-me handler instead of straight to the
                // listener.
                VolleyVtApi.onClientsMeSuccess(delegate, (Client) p);
                return;
            }
            case 10: {
                delegate.onSuccess((ProblemQuestionResponse) p);
                return;
            }
            default: {
                // Every other code, including 11, negatives and larger values, is treated as a
                // ProblemQuestion.
                delegate.onSuccess((ProblemQuestion) p);
                return;
            }
        }
    }
}
