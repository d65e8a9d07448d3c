/*
 * Has one call, launchLogin, given the user id and the activity it acts from.
 */
package unnamed;

import android.app.Activity;

/**
 * The signed-in user's session as the screens see it (UserSessionManager): loading the user after
 * the account's token is known.
 */
public interface CourseRepository {
    void launchLogin(long userId, Activity activity);
}
