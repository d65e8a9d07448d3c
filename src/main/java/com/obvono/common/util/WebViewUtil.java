package com.obvono.common.util;

public class WebViewUtil {
    private static final String HTTPS = "https://";
    private static final String HTTP = "http://";

    private WebViewUtil() {
    }

    /**
     * The base url for WebView.loadDataWithBaseURL: a page with an https base may not load http
     * images or scripts (mixed content), a page with an http base loads both, so an https url is
     * given back as http; any other url is given back as it is.
     */
    public static String getMixedContentFriendlyBaseUrl(String url) {
        if (url != null && url.startsWith(HTTPS)) {
            return HTTP + url.substring(HTTPS.length());
        }
        return url;
    }
}
