// Stand-in for Flurry's FlurryAgentListener (the Flurry SDK is not served here): told when the
// session has started.
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
