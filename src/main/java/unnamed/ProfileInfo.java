/*
 * Read-only view of a user profile: names, contact details, locale, timezone, a URL and two status
 * flags.
 */
package unnamed;

import java.net.URL;

public interface ProfileInfo {
    String getAvatarName();
    String getEmail();
    String getLocale();
    String getName();
    String getPhone();
    String getTimezone();
    URL getUrl();
    boolean isEnabled();
    boolean isVerified();
}
