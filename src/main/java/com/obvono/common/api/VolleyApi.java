/*
 * Holds process-wide API state in static fields plus one instance. initialize stores the URLs and
 * header values, registers the targeted and version headers with GsonRequest, and creates the
 * singleton with its request queue. The URL builders join the base URL, a system prefix and the
 * path; the OP system can instead be sent to a separately set URL. The singleton also carries the
 * current auth token and login flag, and formatErrorMessage turns a Volley failure into text for
 * display. Everything here assumes initialize ran first, because baseUrl and singleton stay null
 * until then.
 */
package com.obvono.common.api;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.obvono.common.data.AuthTokenInfo;

/**
 * The app's one Volley request queue, the URLs of the API's systems, and the session's auth token
 * and impersonation. Set up once by initialize (through CommonSdk.initialize).
 */
public class VolleyApi {

    /** The systems that serve the API; each resolves under the one base URL. */
    public enum ApiProvidingSystem {
        /**
         * An empty prefix puts WA paths directly under the base URL.
         */
        WA(""),
        OP("op/"),
        Messenger("messenger/"),
        MobileLambda("mobilelambda/");

        /**
         * Each non-empty prefix ends with '/', so baseUrl + prefix + path needs no separator
         * added: base B/ with Messenger and path users gives B/messenger/users.
         */
        private final String pathPrefix;

        ApiProvidingSystem(String pathPrefix) {
            this.pathPrefix = pathPrefix;
        }
    }

    private static final String DEFAULT_ERROR_MESSAGE = "The service is unavailable. Please try again later.";
    /** Headers every request carries (GsonRequest's static headers). */
    private static final String TARGETED_HEADER = "X-VT-Targeted";
    private static final String VERSION_HEADER = "X-VT-App-Version";
    private static final String IMPERSONATE_HEADER = "X-VT-Impersonate";

    /**
     * Null until initialize runs. Each later initialize replaces it with a new instance and a new
     * queue, which also drops the old token and login state.
     */
    public static VolleyApi singleton;

    private static String legacyUrl;
    /** Ends with '/'. */
    private static String baseUrl;
    private static String targetedHeaderValue;
    private static String versionString;
    private static String impersonateEmailAddress;
    /** Where the OP system is served once set (ends with '/'); until then under the base URL. */
    private static String vtopUrl;

    private final RequestQueue requestQueue;
    private AuthTokenInfo authTokenInfo = new AuthTokenInfo(null, false);
    private boolean loggedIn;

    private VolleyApi(Context context) {
        // The application context keeps the queue from holding on to whichever activity or service
        // passed the context in.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Makes the singleton with its request queue and keeps the URLs; the targeted value and the
     * version go with every request as headers.
     */
    public static void initialize(Context context, String legacyUrl, String baseUrl, String targetedHeaderValue,
                                  String versionString) {
        VolleyApi.legacyUrl = legacyUrl;
        VolleyApi.baseUrl = baseUrl;
        VolleyApi.targetedHeaderValue = targetedHeaderValue;
        VolleyApi.versionString = versionString;
        // Static headers are shared by every GsonRequest, so these two are set once here rather
        // than on each request.
        GsonRequest.updateStaticHeader(TARGETED_HEADER, targetedHeaderValue);
        GsonRequest.updateStaticHeader(VERSION_HEADER, versionString);
        singleton = new VolleyApi(context);
    }

    public static String getLegacyUrl() {
        return legacyUrl;
    }

    public static String getTargetedHeaderValue() {
        return targetedHeaderValue;
    }

    public static String getVersionString() {
        return versionString;
    }

    /** The URL of a path of the WA system. */
    public static String buildURL(String path) {
        return buildURL(path, ApiProvidingSystem.WA);
    }

    public static String buildURL(String path, ApiProvidingSystem system) {
        // vtopUrl overrides the base only for OP and only once it is set. With vtopUrl V/ and path
        // x, OP gives V/x while every other system still uses the base URL.
        if (system == ApiProvidingSystem.OP && vtopUrl != null) {
            return vtopUrl + path;
        }
        return baseUrl + system.pathPrefix + path;
    }

    /** The URL of a given version of a path, e.g. version 3 of "devices/authenticate" is "v3/devices/authenticate". */
    public static String buildURLWithVersion(String path, ApiProvidingSystem system, int version) {
        // The version prefix goes before the path, so for OP it comes right after vtopUrl when
        // that is set.
        return buildURL("v" + version + "/" + path, system);
    }

    /** Later requests of the OP system (online sessions) go to this base URL. */
    public void setVtopUrl(String url) {
        // Adds a trailing slash so buildURL can append the path directly: X becomes X/, X/ stays
        // as it is, and null clears the override so OP falls back to the base URL plus op/. This
        // is an instance method but writes the static field, so the change applies to every
        // caller.
        vtopUrl = url == null || url.endsWith("/") ? url : url + "/";
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public AuthTokenInfo getAuthTokenInfo() {
        return authTokenInfo;
    }

    /** Keeps the token for the Authorization header; a token means the user is logged in. */
    public void setAuthToken(String token, boolean isJwtAuthToken) {
        authTokenInfo = new AuthTokenInfo(token, isJwtAuthToken);
        // The login flag follows the token here, but setLoggedIn can change it later on its own,
        // so the two can disagree.
        loggedIn = token != null;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public static String getImpersonateEmailAddress() {
        return impersonateEmailAddress;
    }

    /** Requests are made as the user of this address until it is set to null. */
    public static void setImpersonateEmailAddress(String emailAddress) {
        impersonateEmailAddress = emailAddress;
        GsonRequest.updateStaticHeader(IMPERSONATE_HEADER, emailAddress);
    }

    /** The text to show for a failed request: what the server said, else the error's own message. */
    public static String formatErrorMessage(VolleyError error) {
        if (error == null) {
            // A null error still yields text: the fixed default message.
            return DEFAULT_ERROR_MESSAGE;
        }
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // A server answer takes precedence. Its status code and raw body bytes go to the
            // parser, with the default message passed along for it to fall back on.
            return NetworkErrorResponseParser.parseError(response.statusCode, response.data, DEFAULT_ERROR_MESSAGE);
        }
        if (error.getMessage() != null) {
            return error.getMessage();
        }
        // This is the last resort for errors with neither a response nor a message. It uses the
        // cause's toString, which includes the cause's class name, or failing that the error's own
        // simple class name.
        return error.getCause() != null ? error.getCause().toString() : error.getClass().getSimpleName();
    }
}
