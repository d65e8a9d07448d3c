/*
 * Builds the dependency graph for the common services with Dagger. A Builder takes the required
 * CommonModule, and the resulting component fills the fields of service objects handed to its
 * inject methods. Five module factories are wrapped in cached providers, so one component hands
 * out a single instance of each. The module's api method is instead called afresh on every
 * injection that needs it. Callers create the service objects themselves and then pass them to
 * inject, which sets their fields in place.
 */
package com.obvono.common;

import com.obvono.common.analytics.AnalyticsService;
import com.obvono.common.analytics.impl.RedshiftAnalyticsService;
import com.obvono.common.analytics.impl.RedshiftAnalyticsService_MembersInjector;
import com.obvono.common.api.VolleyVtApi;
import com.obvono.common.api.VolleyVtApi_MembersInjector;
import com.obvono.common.services.VtAccountAuthenticator;
import com.obvono.common.services.VtAccountAuthenticator_MembersInjector;
import com.obvono.common.services.VtAuthClientService;
import com.obvono.common.services.VtAuthClientService_MembersInjector;
import com.obvono.common.services.VtCommonSharedPrefsRepo;
import com.obvono.common.services.VtCredentialsManager;
import com.obvono.common.services.VtPushNotificationManager;
import com.obvono.common.services.VtPushNotificationManager_MembersInjector;
import com.obvono.common.services.VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector;
import com.obvono.common.services.VtRegisterService;
import com.obvono.common.services.VtRegisterService_MembersInjector;
import com.obvono.common.services.VtSignInService;
import com.obvono.common.services.VtSignInService_MembersInjector;

import java.util.Objects;

import androidx.work.WorkManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerCommonComponent {
  private DaggerCommonComponent() {
  }

  /**
   * Returns a fresh Builder each time; components built from separate builders do not share their
   * cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CommonModule commonModule;

    private Builder() {
    }

    /**
     * Rejects a null module at once with a NullPointerException, instead of failing later in
     * build. Calling it again replaces the earlier module.
     */
    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Objects.requireNonNull(commonModule);
      return this;
    }

    /**
     * The module is mandatory. For example, builder().build() with no commonModule call throws
     * IllegalStateException, and the message names the module class.
     */
    public CommonComponent build() {
      if (commonModule == null) {
        throw new IllegalStateException(CommonModule.class.getCanonicalName() + " must be set");
      }
      return new CommonComponentImpl(commonModule);
    }
  }

  /**
   * Each instance owns its own providers, so two components built from different modules never
   * share prefs, API or WorkManager objects.
   */
  public static final class CommonComponentImpl implements CommonComponent {
    private final CommonComponentImpl commonComponentImpl = this;
    private Provider<VtCommonSharedPrefsRepo> vtCommonSharedPrefsProvider;
    private Provider<VolleyVtApi> volleyVtApiProvider;
    private Provider<WorkManager> workManagerProvider;
    private Provider<VtRegisterService> vtRegisterServiceProvider;
    private Provider<VtCredentialsManager> credentialsManagerProvider;
    private final CommonModule commonModule;

    /**
     * The module is kept in a field as well as passed to initialize, because the api injections
     * call the module directly rather than through a provider.
     */
    private CommonComponentImpl(CommonModule commonModuleParam) {
      this.commonModule = commonModuleParam;
      initialize(commonModuleParam);
    }

    /**
     * Each factory is wrapped by DoubleCheck.provider, so within one component every injection gets
     * the same prefs repo, API, WorkManager, register service and credentials manager.
     */
    private void initialize(final CommonModule commonModule) {
      // DoubleCheck creates the value lazily on the first get() and then returns that same value,
      // so nothing is built until an injection or getter first asks for it.
      this.vtCommonSharedPrefsProvider = DoubleCheck.provider(CommonModule_VtCommonSharedPrefsFactory.create(commonModule));
      this.volleyVtApiProvider = DoubleCheck.provider(CommonModule_VolleyVtApiFactory.create(commonModule));
      this.workManagerProvider = DoubleCheck.provider(CommonModule_WorkManagerFactory.create(commonModule));
      this.vtRegisterServiceProvider = DoubleCheck.provider(CommonModule_VtRegisterServiceFactory.create(commonModule));
      this.credentialsManagerProvider = DoubleCheck.provider(CommonModule_CredentialsManagerFactory.create(commonModule));
    }

    @Override
    public void inject(VtPushNotificationManager vtPushNotificationManager) {
      injectVtPushNotificationManager(vtPushNotificationManager);
    }

    @Override
    public void inject(VtPushNotificationManager.VtRegisterPushNotificationWorkerManager vtRegisterPushNotificationWorkerManagerParam) {
      injectVtRegisterPushNotificationWorkerManager(vtRegisterPushNotificationWorkerManagerParam);
    }

    @Override
    public void inject(AnalyticsService analyticsService) {
    }

    @Override
    public void inject(VtAccountAuthenticator vtAccountAuthenticator) {
      injectVtAccountAuthenticator(vtAccountAuthenticator);
    }

    @Override
    public void inject(VtRegisterService vtRegisterService) {
      injectVtRegisterService(vtRegisterService);
    }

    @Override
    public void inject(VtSignInService vtSignInService) {
      injectVtSignInService(vtSignInService);
    }

    @Override
    public void inject(VolleyVtApi volleyVtApi) {
      injectVolleyVtApi(volleyVtApi);
    }

    @Override
    public void inject(RedshiftAnalyticsService redshiftAnalyticsService) {
      injectRedshiftAnalyticsService(redshiftAnalyticsService);
    }

    /**
     * Hands out the same cached repo that the injected services receive, so code reading it
     * directly sees the same object they use.
     */
    @Override
    public VtCommonSharedPrefsRepo getVtCommonSharedPrefsRepo() {
      return vtCommonSharedPrefsProvider.get();
    }

    @Override
    public void inject(VtAuthClientService vtAuthClientService) {
      injectVtAuthClientService(vtAuthClientService);
    }

    /**
     * Sets the prefs repo, API and WorkManager in that order. Each comes from a cached provider,
     * so a second manager injected by this component gets the same three objects.
     */
    private VtPushNotificationManager injectVtPushNotificationManager(
        VtPushNotificationManager instance) {
      VtPushNotificationManager_MembersInjector.injectSharedPrefsRepo(instance, vtCommonSharedPrefsProvider.get());
      VtPushNotificationManager_MembersInjector.injectApi(instance, volleyVtApiProvider.get());
      VtPushNotificationManager_MembersInjector.injectWorkManager(instance, workManagerProvider.get());
      return instance;
    }

    /**
     * The nested worker manager gets the prefs repo and API that the outer manager uses, but no
     * WorkManager.
     */
    private VtPushNotificationManager.VtRegisterPushNotificationWorkerManager injectVtRegisterPushNotificationWorkerManager(
        VtPushNotificationManager.VtRegisterPushNotificationWorkerManager instance) {
      VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector.injectSharedPrefsRepo(instance, vtCommonSharedPrefsProvider.get());
      VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector.injectApi(instance, volleyVtApiProvider.get());
      return instance;
    }

    /**
     * Calls the module's api method directly instead of going through a cached provider. Whether
     * two services then share one object depends on what that method returns.
     */
    private VtAuthClientService injectVtAuthClientService(VtAuthClientService instance) {
      VtAuthClientService_MembersInjector.injectApi(instance, CommonModule_ApiFactory.api(commonModule));
      return instance;
    }

    /**
     * Both values are cached, so the authenticator and any injected VtRegisterService share the
     * same API and register service within this component.
     */
    private VtAccountAuthenticator injectVtAccountAuthenticator(
        VtAccountAuthenticator instance) {
      VtAccountAuthenticator_MembersInjector.injectApi(instance, volleyVtApiProvider.get());
      VtAccountAuthenticator_MembersInjector.injectRegisterService(instance, vtRegisterServiceProvider.get());
      return instance;
    }

    /**
     * Receives two API objects: the cached VolleyVtApi and a fresh result of the module's api
     * method. The credentials manager is cached and shared.
     */
    private VtRegisterService injectVtRegisterService(VtRegisterService instance) {
      VtRegisterService_MembersInjector.injectVolley(instance, volleyVtApiProvider.get());
      VtRegisterService_MembersInjector.injectVolleyApi(instance, CommonModule_ApiFactory.api(commonModule));
      VtRegisterService_MembersInjector.injectCredentialsManager(instance, credentialsManagerProvider.get());
      return instance;
    }

    /**
     * Gets the same pair of API objects as VtRegisterService, without a credentials manager.
     */
    private VtSignInService injectVtSignInService(VtSignInService instance) {
      VtSignInService_MembersInjector.injectVolley(instance, volleyVtApiProvider.get());
      VtSignInService_MembersInjector.injectVolleyApi(instance, CommonModule_ApiFactory.api(commonModule));
      return instance;
    }

    /**
     * Only the shared prefs repo is injected into this analytics service.
     */
    private RedshiftAnalyticsService injectRedshiftAnalyticsService(
        RedshiftAnalyticsService instance) {
      RedshiftAnalyticsService_MembersInjector.injectCommonSharedPrefsRepo(instance, vtCommonSharedPrefsProvider.get());
      return instance;
    }

    /**
     * The VolleyVtApi passed in receives the module's api result. The cached VolleyVtApi held by
     * this component is a separate object unless the module returns that same one.
     */
    private VolleyVtApi injectVolleyVtApi(VolleyVtApi instance) {
      VolleyVtApi_MembersInjector.injectVolley(instance, CommonModule_ApiFactory.api(commonModule));
      return instance;
    }
  }
}
