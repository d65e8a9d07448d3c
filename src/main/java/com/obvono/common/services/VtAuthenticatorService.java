/*
 * Android service that exposes the account authenticator: every bind builds a new
 * VtAccountAuthenticator and returns its binder.
 */
package com.obvono.common.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import timber.log.Timber;


public final class VtAuthenticatorService extends Service {
    @Override
    @Nullable
    public IBinder onBind(@NotNull Intent intent) {
        Timber.d("Starting authenticator service");
        VtAccountAuthenticator authenticator = null;

        VtAccountAuthenticator result;
        try {
            result = new VtAccountAuthenticator(this);
        } catch (Exception e) {
            Timber.e("VtAuthenticatorService bind error");
            result = authenticator;
        }

        return result != null ? result.getIBinder() : null;
    }
}
