/*
 * Supplies the common component's bindings from one application Context. Most methods create a new
 * object, either around that context or with no arguments, while workManager and api return shared
 * instances.
 */
package com.obvono.common;

import android.content.Context;

import com.obvono.common.api.VolleyApi;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.services.VtCommonSharedPrefsRepo;
import com.obvono.common.services.VtCredentialsManager;
import com.obvono.common.services.VtRegisterService;

import org.jetbrains.annotations.NotNull;

import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;

public final class CommonModule {

    @NotNull
    private final Context context;

    public CommonModule(@NotNull Context context) {
        this.context = context;
    }

    @NotNull
    public WorkManager workManager() {
        // WorkManager.getInstance returns the process-wide instance, so repeated calls yield the
        // same object.
        return WorkManager.getInstance(this.context);
    }

    @NotNull
    public Context context() {
        return this.context;
    }

    @NotNull
    public VtCredentialsManager credentialsManager() {
        return new VtCredentialsManager(this.context);
    }

    @NotNull
    public VolleyApi api() {
        VolleyApi singleton = VolleyApi.singleton;
        // Fails if VolleyApi.singleton is still null when this runs, so that static field must
        // already be set.
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton");
        return singleton;
    }

    @NotNull
    public VolleyVtApi volleyVtApi() {
        return new VolleyVtApi();
    }

    @NotNull
    public VtCommonSharedPrefsRepo vtCommonSharedPrefs() {
        return new VtCommonSharedPrefsRepo(this.context);
    }

    @NotNull
    public VtRegisterService vtRegisterService() {
        return new VtRegisterService();
    }
}
