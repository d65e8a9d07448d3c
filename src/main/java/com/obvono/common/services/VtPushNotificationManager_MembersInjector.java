package com.obvono.common.services;

import com.obvono.common.api.VolleyVtApi;

import unnamed.BackgroundWorkManager;
import unnamed.MemberInjector;
import unnamed.Provider2;

/**
 * Sets the manager's api, sharedPrefsRepo and workManager fields from providers; the fields must
 * stay reachable from this package.
 */
public final class VtPushNotificationManager_MembersInjector implements MemberInjector {
    private final Provider2 workManagerProvider;
    private final Provider2 sharedPrefsRepoProvider;
    private final Provider2 apiProvider;
    
    /**
     * Parameter order here is sharedPrefs, api, workManager, and create passes its arguments in
     * that same order.
     */
    public VtPushNotificationManager_MembersInjector(final Provider2 sharedPrefsRepoProvider, final Provider2 apiProvider, final Provider2 workManagerProvider) {
        this.sharedPrefsRepoProvider = sharedPrefsRepoProvider;
        this.apiProvider = apiProvider;
        this.workManagerProvider = workManagerProvider;
    }
    
    public static MemberInjector create(final Provider2 provider, final Provider2 provider2, final Provider2 provider3) {
        return new VtPushNotificationManager_MembersInjector(provider, provider2, provider3);
    }
    
    public static void injectApi(final VtPushNotificationManager vtPushNotificationManager, final VolleyVtApi api) {
        vtPushNotificationManager.api = api;
    }
    
    public static void injectSharedPrefsRepo(final VtPushNotificationManager vtPushNotificationManager, final VtCommonSharedPrefsRepo sharedPrefsRepo) {
        vtPushNotificationManager.sharedPrefsRepo = sharedPrefsRepo;
    }
    
    public static void injectWorkManager(final VtPushNotificationManager vtPushNotificationManager, final BackgroundWorkManager workManager) {
        vtPushNotificationManager.workManager = workManager;
    }
    
    public void injectMembers(final Object instance) {
        injectMembers((VtPushNotificationManager)instance);
    }
    
    /**
     * Each provider is queried once per injection; a failing cast means the wrong provider was
     * bound to that slot.
     */
    public void injectMembers(final VtPushNotificationManager vtPushNotificationManager) {
        injectSharedPrefsRepo(vtPushNotificationManager, (VtCommonSharedPrefsRepo)this.sharedPrefsRepoProvider.get());
        injectApi(vtPushNotificationManager, (VolleyVtApi)this.apiProvider.get());
        injectWorkManager(vtPushNotificationManager, (BackgroundWorkManager)this.workManagerProvider.get());
    }
}
