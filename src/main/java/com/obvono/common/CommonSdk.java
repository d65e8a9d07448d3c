/*
 * Holds the common SDK's process-wide static state and starts it once. initialize builds the
 * Dagger component from the context and records the app version through it. It then applies
 * optional strict-mode policies, updates the security provider, and sets up networking and the
 * Volley client. The component, debug flag and executor are shared by every caller, and
 * getComponent throws until initialize has run.
 */
package com.obvono.common;

import android.content.Context;
import android.os.StrictMode;

import com.obvono.common.api.CommonInfo;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.util.NetworkUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import kotlin.jvm.internal.Intrinsics;

public final class CommonSdk {

    /**
     * Fixed pool of three threads, created when the class loads; this class never shuts it down.
     */
    private static final ExecutorService threadPoolExecutor = Executors.newFixedThreadPool(3);
    public static final int maxActiveGsonDeliverResponseThreads = 3;
    /**
     * Stays true until initialize stores the caller's flag.
     */
    private static boolean isAppInDebugMode = true;
    /**
     * Set only at the end of initialize, so a step that throws leaves it false.
     */
    private static boolean initialized = false;

    public static CommonComponent component;

    @NotNull
    public static final CommonSdk INSTANCE = new CommonSdk();

    private CommonSdk() {
    }

    public static final ExecutorService getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    @NotNull
    public static CommonComponent getComponent() {
        CommonComponent commonComponent = component;
        if (commonComponent != null) {
            return commonComponent;
        }
        // Throws Kotlin's UninitializedPropertyAccessException; the throw null below only marks
        // this path as not returning.
        Intrinsics.throwUninitializedPropertyAccessException("component");
        throw null;
    }

    public final void setComponent(@NotNull CommonComponent commonComponent) {
        Intrinsics.checkNotNullParameter(commonComponent, "<set-?>");
        component = commonComponent;
    }

    private final void configureDaggerModule(Context context) {
        CommonComponent commonComponentBuild = DaggerCommonComponent.builder().commonModule(new CommonModule(context)).build();
        Intrinsics.checkNotNullExpressionValue(commonComponentBuild, "builder()\n            .c…xt))\n            .build()");
        setComponent(commonComponentBuild);
    }

    private final void setupStrictDebugPolicies(boolean strictMode) {
        if (strictMode) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
            // penaltyDeathOnNetwork crashes the process when this thread does network I/O; every
            // other violation is only logged.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().penaltyDeathOnNetwork().build());
        }
    }

    private final void configureSecurityProvider(Context context) {
        try {
            // Updates the security provider through Google Play services on the calling thread.
            // Both failures are only printed, so initialization goes on without the update.
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    public static final void initialize(@NotNull Context context, boolean appInDebugMode, boolean strictMode, @NotNull String userAgent, @NotNull String legacyUrl, @NotNull String baseUrl, @NotNull String targetedHeaderValue, @NotNull String versionString) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(legacyUrl, "legacyUrl");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(targetedHeaderValue, "targetedHeaderValue");
        Intrinsics.checkNotNullParameter(versionString, "versionString");
        if (initialized) {
            // A second call fails before any state changes. The exception is a checked Exception
            // thrown without being declared, so a catch written for a RuntimeException type does
            // not catch it.
            throw sneakyThrow(new Exception("Already initialized the Common Sdk"));
        }
        CommonSdk commonSdk = INSTANCE;
        // The component is built first because the version is stored through it two lines below.
        commonSdk.configureDaggerModule(context);
        isAppInDebugMode = appInDebugMode;
        commonSdk.getComponent().getVtCommonSharedPrefsRepo().putAppVersion(versionString);
        commonSdk.setupStrictDebugPolicies(strictMode);
        commonSdk.configureSecurityProvider(context);
        NetworkUtil.initConnectivityManager(context);
        CommonInfo.init(context, isAppInDebugMode, userAgent);
        VolleyApi.initialize(context, legacyUrl, baseUrl, targetedHeaderValue, versionString);
        // Set last, so if an earlier step throws, the SDK stays uninitialized and a later call
        // builds the component again.
        initialized = true;
    }

    public static boolean isAppInDebugMode() {
        return isAppInDebugMode;
    }

    // Throws a checked exception without declaring it in the caller's signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast does no runtime check, so the original exception propagates; the
        // RuntimeException return type lets callers put throw before the call.
        throw (T) thrown;
    }
}
