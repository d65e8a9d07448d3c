/*
 * Decides whether a stored auth token must be refreshed, through a checker created on first use
 * and kept, bound to the shared EntityTableAdapter.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static final long ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches an entire string of 39 characters: an A followed by 38 word characters or hyphens.
     */
    public static final Pattern VALID_ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenExpiryChecker instance;

    public final EntityTableAdapter tokenStore;

    public TokenExpiryChecker(EntityTableAdapter tokenStore) {
        this.tokenStore = tokenStore;
    }

    /**
     * Creates the shared adapter and then the checker on first call. Later calls return the same
     * checker, which keeps the adapter it was built with.
     */
    public static TokenExpiryChecker getInstance(){
        if (EntityTableAdapter.sharedInstance == null) {
            EntityTableAdapter.sharedInstance = new EntityTableAdapter(29);
        }
        final var store = EntityTableAdapter.sharedInstance;
        if (instance == null) {
            instance = new TokenExpiryChecker(store);
        }
        return instance;
    }

    // A token also needs a refresh when it expires within the next hour.
    public final boolean needsRefresh(TokenEntry token){
        // An empty or null token always needs a refresh.
        if (TextUtils.isEmpty(token.authToken)){
            return true;
        }

        // Both fields must be in seconds. Example: created at 1000 with duration 3600 gives 4600;
        // at now 1200, 4600 < 4800, so it returns true.
        var expiration = token.createdAt + token.duration;
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return expiration < now + ONE_HOUR_IN_SECONDS;
    }
}
