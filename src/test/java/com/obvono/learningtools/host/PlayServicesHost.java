/*
 * A Robolectric shadow of GoogleApiAvailability whose availability check always returns
 * ConnectionResult.SUCCESS, whatever the context or minimum version. Code that checks for Play
 * Services therefore goes ahead. The tests install it through @Config together with instrumenting
 * com.google.android.gms.common, the package it shadows.
 */
package com.obvono.learningtools.host;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Play Services app of the device, which Robolectric lacks: present and up to date, as on the phones the
 * app runs on. (Stand-in for a device piece, used by the tests' @Config.)
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesHost {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
