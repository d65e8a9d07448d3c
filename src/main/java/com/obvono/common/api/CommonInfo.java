/*
 * Holds process-wide settings for the common library in static fields, plus one current instance
 * that keeps the custom user agent. init builds an instance, and the constructor stores itself as
 * the singleton. In debug mode it also replaces the default HttpsURLConnection socket factory and
 * host name verifier. GsonRequest reads getCustomUserAgent only once, in its static initializer,
 * so init has to run before GsonRequest is first loaded for the User-Agent header to be sent. The
 * retry timeout getter and setter pass straight through to GsonRequest.
 */
package com.obvono.common.api;

import android.content.Context;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import com.google.android.gms.security.ProviderInstaller;
import timber.log.Timber;

/**
 * Settings shared by the common library
 */
public class CommonInfo {
    /**
     * Replaced by every construction, so the most recently built instance wins; it is null until
     * init or the constructor has run.
     */
    private static CommonInfo singleton;

    /**
     * GsonRequest reads this each time it builds auth headers and swaps in an invalid token while
     * it is true.
     */
    public static boolean shouldRaiseApiErrorUnauthorizedForTesting = false;
    public static String  authTokenType;
    public static int userIdToUpgrade;
    private static int userId;
    public static String installedAppTrademarkDisclaimerBlurb;
    public static boolean allowGuest = false;
    public static String defaultEmail;
    public static String defaultPassword;

    private final String customUserAgent;

    public CommonInfo(Context context, boolean debug, String customUserAgent) {
        this.customUserAgent = customUserAgent;
        singleton = this;

        if (debug) {
            Timber.d("Debug mode is enabled, overriding SSL connections for self-signed certificates");

            try {
                // An up-to-date security provider, so that TLSv1.2 below is there on older devices
                ProviderInstaller.installIfNeeded(context);

                // Accept every certificate and host name so self-signed debug servers can be reached
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, new TrustManager[]{ new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(final X509Certificate[] chain,
                                                   final String authType) {
                    }

                    @Override
                    public void checkServerTrusted(final X509Certificate[] chain,
                                                   final String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }}, null);
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier((s, sslSession) -> true);
            } catch (Exception e) {
                // A failure in provider installation or context setup is only logged; construction
                // still completes and the singleton has already been set.
                Timber.e(">>>> Exception: Playing with SSL caused this %s", e.getLocalizedMessage());
            }
        } else {
            Timber.d("Debug mode is not enabled");
        }
    }

    public String getCustomUserAgent() {
        return customUserAgent;
    }

    public static CommonInfo getInstance()  {
        return singleton;
    }

    /**
     * Replaces GsonRequest's shared retry policy, so only requests constructed afterwards use the
     * new timeout.
     */
    public static void setRetryTimeout(int timeout) {
        GsonRequest.setRetryTimeout(timeout);
    }

    public static int getRetryTimeout() {
        return GsonRequest.getRetryTimeout();
    }

    public static void init(Context context, boolean isDebugOn, String customUserAgent) {
        new CommonInfo(context, isDebugOn, customUserAgent);
    }
}
