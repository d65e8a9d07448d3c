/*
 * Dagger members injector that fills VtPushNotificationManager's shared-prefs repository, API
 * client and WorkManager fields from their providers. create builds it with the providers in
 * constructor order (shared prefs, API, WorkManager). injectMembers takes one instance from each
 * provider per call and assigns it through the static inject helpers.
 */
package com.obvono.common.services;

import com.obvono.common.api.VolleyVtApi;

import androidx.work.WorkManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VtPushNotificationManager_MembersInjector implements MembersInjector {
    private final Provider workManagerProvider;
    private final Provider sharedPrefsRepoProvider;
    private final Provider apiProvider;
    
    /**
     * Parameter order differs from the field declaration order; callers of create must pass the
     * providers as shared prefs, API, WorkManager.
     */
    public VtPushNotificationManager_MembersInjector(final Provider sharedPrefsRepoProvider, final Provider apiProvider, final Provider workManagerProvider) {
        this.sharedPrefsRepoProvider = sharedPrefsRepoProvider;
        this.apiProvider = apiProvider;
        this.workManagerProvider = workManagerProvider;
    }
    
    public static MembersInjector create(final Provider provider, final Provider provider2, final Provider provider3) {
        return new VtPushNotificationManager_MembersInjector(provider, provider2, provider3);
    }
    
    public static void injectApi(final VtPushNotificationManager vtPushNotificationManager, final VolleyVtApi api) {
        // Assigns the field directly, so the field must stay visible from this package.
        vtPushNotificationManager.api = api;
    }
    
    public static void injectSharedPrefsRepo(final VtPushNotificationManager vtPushNotificationManager, final VtCommonSharedPrefsRepo sharedPrefsRepo) {
        vtPushNotificationManager.sharedPrefsRepo = sharedPrefsRepo;
    }
    
    public static void injectWorkManager(final VtPushNotificationManager vtPushNotificationManager, final WorkManager workManager) {
        vtPushNotificationManager.workManager = workManager;
    }
    
    /**
     * Untyped entry point required by the raw MembersInjector interface; an instance of any other
     * type throws ClassCastException.
     */
    public void injectMembers(final Object instance) {
        injectMembers((VtPushNotificationManager)instance);
    }
    
    public void injectMembers(final VtPushNotificationManager vtPushNotificationManager) {
        injectSharedPrefsRepo(vtPushNotificationManager, (VtCommonSharedPrefsRepo)this.sharedPrefsRepoProvider.get());
        injectApi(vtPushNotificationManager, (VolleyVtApi)this.apiProvider.get());
        injectWorkManager(vtPushNotificationManager, (WorkManager)this.workManagerProvider.get());
    }
}
