/*
 * Declares the Dagger component of the common SDK. It exposes the shared-preferences repository
 * directly and fills the injected members of the listed services, worker, API client and analytics
 * classes; each of those must call its matching inject method before using such members.
 */
package com.obvono.common;

import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.analytics.impl.RedshiftAnalyticsService;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.services.VtAccountAuthenticator;
import com.obvono.common.services.VtAuthClientService;
import com.obvono.common.services.VtCommonSharedPrefsRepo;
import com.obvono.common.services.VtPushNotificationManager;
import com.obvono.common.services.VtRegisterService;
import com.obvono.common.services.VtSignInService;

import org.jetbrains.annotations.NotNull;

public interface CommonComponent {
    /**
     * CommonSdk.initialize reads this right after building the component, to store the app version
     * string.
     */
    @NotNull
    VtCommonSharedPrefsRepo getVtCommonSharedPrefsRepo();

    void inject(@NotNull VtPushNotificationManager.VtRegisterPushNotificationWorkerManager worker);

    void inject(@NotNull VtRegisterService registerService);

    void inject(@NotNull VtPushNotificationManager pushNotificationManager);

    void inject(@NotNull VtSignInService vtSignInService);

    void inject(@NotNull VtAccountAuthenticator vtAccountAuthenticator);

    void inject(@NotNull VolleyVtApi volleyVtApi);

    void inject(@NotNull VtAuthClientService vtAuthClientService);

    void inject(@NotNull RedshiftAnalyticsService redshiftAnalyticsService);

    void inject(@NotNull AnalyticsService analyticsService);
}
