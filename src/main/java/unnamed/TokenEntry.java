/*
 * A plain field holder with no methods; any expiry logic lies in its reader.
 */
package unnamed;

/**
 * A stored auth token as {@link TokenExpiryChecker} reads it: the token, when it was made and how long it
 * lasts (both in seconds).
 */
public final class TokenEntry {
    public String authToken;
    public long createdAt;
    public long duration;
}
