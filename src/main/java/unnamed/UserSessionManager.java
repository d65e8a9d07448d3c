/*
 * Manages the signed-in user: reads the current user from a shared holder, refreshes the session,
 * saves profile changes and posts sync errors. launchLogin either renews a JWT in a coroutine on
 * the main dispatcher or fetches the user from the API with a cached copy from the local database.
 * Results and failures reach the rest of the app as events on the default EventBus.
 */
package unnamed;

import android.app.Activity;

import com.obvono.common.CommonUser;
import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.api.VtApi;
import com.obvono.common.data.User;
import com.obvono.common.services.VtCredentialsManager;
import com.obvono.common.services.VtNSPRepository;
import com.obvono.common.util.JwtUtil;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserSessionManager implements CourseRepository {
    public final EventBus eventBus;
    public final VtApi api;
    public final LocalDatabase db;
    public final String unauthorizedMessage;
    public final AnalyticsService analytics;
    public final SubjectRepository prefs;
    public final VtCredentialsManager credentials;
    public final VtNSPRepository nspRepository;
    /**
     * Table handle used when looking the user up in the local database by id.
     */
    public final EntityTableAdapter userCache;

    public UserSessionManager(EventBus eventBus, VtApi api,
                              LocalDatabase db, String unauthorizedErrorMessage, AnalyticsService analyticsService,
                              SubjectRepository prefs, VtCredentialsManager credentialsManager, VtNSPRepository nspRepository) {
        this.eventBus = eventBus;
        this.api = api;
        this.db = db;
        this.unauthorizedMessage = unauthorizedErrorMessage;
        this.analytics = analyticsService;
        this.prefs = prefs;
        this.credentials = credentialsManager;
        this.nspRepository = nspRepository;
        this.userCache = new EntityTableAdapter(13);
    }

    public final User getUser() {
        // May return null when no user is set; callers below check for that.
        return CommonUser.Companion.getUser();
    }

    public final void launchLogin(long userId, Activity activity) {
        String token;
        boolean jwtToken;
        // The && chain stops early, so the token is read only for a signed-in user with a JWT, and
        // a null token means no renewal.
        if (getUser() != null && VolleyApi.singleton.getAuthTokenInfo().isJwtAuthToken()
                && (token = VolleyApi.singleton.getAuthTokenInfo().getToken()) != null) {
            // Renews only when JwtUtil decides the token is due; any other case, including a
            // non-JWT token, fetches the user instead.
            jwtToken = new JwtUtil(token).shouldRenewToken();
        } else {
            jwtToken = false;
        }

        if (jwtToken) {
            Timber.d("Will launch renew JWT Token - prerequisite is getting password and saving in VT");
            RenewLoginCallback callback = new RenewLoginCallback(this, userId, activity);
            // The task runs on the main dispatcher in a new scope made for this call.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            RenewTokenTask task = new RenewTokenTask(this, activity, callback, null);
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, task);
        } else {
            // The cached copy, found by id and possibly null, is handed to the success listener
            // built below.
            User user = (User) this.db.findById(this.userCache, userId);
            UserResponseListener successListener = new UserResponseListener(user, this, activity, 1);
            ApiErrorListener errorListener = new ApiErrorListener(this);
            this.api.getUsersMe(successListener, errorListener);
        }
    }

    /**
     * Saves the user's profile (PUT users/me; an empty password keeps the old one). The stored and
     * the current user take the server's answer, then UserSavedEvent is posted; a failure posts
     * SaveUserFailedEvent with its message.
     */
    public final void saveUser(String firstName, String lastName, String email, String password) {
        this.api.putUsersMe(firstName, lastName, email, password, new CallbackDispatcher(1, this), new VtApi.ErrorListener() {
            @Override
            public void onError(String errorMessage) {
                Timber.e("Saving the user failed: %s", errorMessage);
                EventBus.getDefault().post(new SaveUserFailedEvent(errorMessage));
            }

            @Override
            public void onUnauthorized() {
                // An unauthorized reply carries no message, so the configured text is posted
                // instead.
                EventBus.getDefault().post(new SaveUserFailedEvent(unauthorizedMessage));
            }
        });
    }

    /**
     * Returns 0 with no user, unlike RateUsService, which uses -1 for the same case.
     */
    public final long getUserIdOrZero() {
        User user = this.getUser();
        return user != null ? user.getUserId() : 0L;
    }

    /**
     * Only wraps the status and data in a SyncErrorEvent and posts it on the default bus; nothing
     * is logged here.
     */
    public final void logEvent(int statusCode, String data) {
        SyncErrorEvent event = new SyncErrorEvent(statusCode, data);
        EventBus.getDefault().post(event);
    }
}
