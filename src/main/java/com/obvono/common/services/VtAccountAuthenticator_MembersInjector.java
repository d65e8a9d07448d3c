/*
 * Performs field injection for VtAccountAuthenticator. injectMembers takes one value from each
 * provider and writes it into the authenticator's public fields, api first, then registerService.
 */
package com.obvono.common.services;

import com.obvono.common.api.VolleyVtApi;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the authenticator's api and registerService fields from their providers.
 */
public final class VtAccountAuthenticator_MembersInjector implements MembersInjector<VtAccountAuthenticator> {
    private final Provider<VolleyVtApi> apiProvider;
    private final Provider<VtRegisterService> registerServiceProvider;

    public VtAccountAuthenticator_MembersInjector(Provider<VolleyVtApi> apiProvider, Provider<VtRegisterService> registerServiceProvider) {
        this.apiProvider = apiProvider;
        this.registerServiceProvider = registerServiceProvider;
    }

    public static MembersInjector<VtAccountAuthenticator> create(Provider<VolleyVtApi> apiProvider, Provider<VtRegisterService> registerServiceProvider) {
        return new VtAccountAuthenticator_MembersInjector(apiProvider, registerServiceProvider);
    }

    @Override
    public void injectMembers(VtAccountAuthenticator instance) {
        // get() is called on every injection, so whether several authenticators share one instance
        // depends on how the providers are scoped, not on this class.
        injectApi(instance, apiProvider.get());
        injectRegisterService(instance, registerServiceProvider.get());
    }

    /**
     * These are plain field writes, which is why the target fields cannot be private.
     */
    public static void injectApi(VtAccountAuthenticator instance, VolleyVtApi api) {
        instance.api = api;
    }

    public static void injectRegisterService(VtAccountAuthenticator instance, VtRegisterService registerService) {
        instance.registerService = registerService;
    }
}
