/*
 * Dagger members injector for the nested VtRegisterPushNotificationWorkerManager, filling its
 * shared-prefs repository and API client fields. create takes the providers in that order. Each
 * injectMembers call takes one value from each provider and writes it straight into the fields,
 * shared prefs before the API.
 */
package com.obvono.common.services;

import com.obvono.common.api.VolleyVtApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector implements MembersInjector {
    private final Provider sharedPrefsRepoProvider;
    private final Provider apiProvider;
    
    public VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector(final Provider sharedPrefsRepoProvider, final Provider apiProvider) {
        this.sharedPrefsRepoProvider = sharedPrefsRepoProvider;
        this.apiProvider = apiProvider;
    }
    
    public static MembersInjector create(final Provider provider, final Provider provider2) {
        return new VtPushNotificationManager_VtRegisterPushNotificationWorkerManager_MembersInjector(provider, provider2);
    }
    
    public static void injectApi(final VtPushNotificationManager.VtRegisterPushNotificationWorkerManager vtRegisterPushNotificationWorkerManager, final VolleyVtApi api) {
        // Direct field write, so the target field must be accessible from this package.
        vtRegisterPushNotificationWorkerManager.api = api;
    }
    
    public static void injectSharedPrefsRepo(final VtPushNotificationManager.VtRegisterPushNotificationWorkerManager vtRegisterPushNotificationWorkerManager, final VtCommonSharedPrefsRepo sharedPrefsRepo) {
        vtRegisterPushNotificationWorkerManager.sharedPrefsRepo = sharedPrefsRepo;
    }
    
    public void injectMembers(final Object instance) {
        // Bridges the raw MembersInjector interface to the typed overload; any other type throws
        // ClassCastException.
        injectMembers((VtPushNotificationManager.VtRegisterPushNotificationWorkerManager)instance);
    }
    
    public void injectMembers(final VtPushNotificationManager.VtRegisterPushNotificationWorkerManager vtRegisterPushNotificationWorkerManager) {
        // No WorkManager is injected here, unlike in the outer manager's injector.
        injectSharedPrefsRepo(vtRegisterPushNotificationWorkerManager, (VtCommonSharedPrefsRepo)this.sharedPrefsRepoProvider.get());
        injectApi(vtRegisterPushNotificationWorkerManager, (VolleyVtApi)this.apiProvider.get());
    }
}
