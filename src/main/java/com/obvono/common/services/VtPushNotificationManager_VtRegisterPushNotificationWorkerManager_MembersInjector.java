package com.obvono.common.services;

import com.obvono.common.api.VolleyVtApi;

import unnamed.MemberInjector;
import unnamed.Provider2;

/**
 * Same as the manager injector, but the worker manager needs only the shared preferences
 * repository and the api.
 */
public final class VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector implements MemberInjector {
    private final Provider2 sharedPrefsRepoProvider;
    private final Provider2 apiProvider;
    
    /**
     * The argument order must match create: shared preferences first, then api.
     */
    public VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector(final Provider2 sharedPrefsRepoProvider, final Provider2 apiProvider) {
        this.sharedPrefsRepoProvider = sharedPrefsRepoProvider;
        this.apiProvider = apiProvider;
    }
    
    public static MemberInjector create(final Provider2 provider, final Provider2 provider2) {
        return new VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector(provider, provider2);
    }
    
    public static void injectApi(final VtPushNotificationManager.VtRegisterPushNotificationWorkerManager vtRegisterPushNotificationWorkerManager, final VolleyVtApi api) {
        vtRegisterPushNotificationWorkerManager.api = api;
    }
    
    public static void injectSharedPrefsRepo(final VtPushNotificationManager.VtRegisterPushNotificationWorkerManager vtRegisterPushNotificationWorkerManager, final VtCommonSharedPrefsRepo sharedPrefsRepo) {
        vtRegisterPushNotificationWorkerManager.sharedPrefsRepo = sharedPrefsRepo;
    }
    
    public void injectMembers(final Object instance) {
        injectMembers((VtPushNotificationManager.VtRegisterPushNotificationWorkerManager)instance);
    }
    
    /**
     * Injects into fields directly, so any earlier values on the instance are replaced.
     */
    public void injectMembers(final VtPushNotificationManager.VtRegisterPushNotificationWorkerManager vtRegisterPushNotificationWorkerManager) {
        injectSharedPrefsRepo(vtRegisterPushNotificationWorkerManager, (VtCommonSharedPrefsRepo)this.sharedPrefsRepoProvider.get());
        injectApi(vtRegisterPushNotificationWorkerManager, (VolleyVtApi)this.apiProvider.get());
    }
}
