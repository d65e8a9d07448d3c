/*
 * Sets the commonSharedPrefsRepo field of a RedshiftAnalyticsService after it has been
 * constructed. injectMembers asks the provider for a VtCommonSharedPrefsRepo on every call. It
 * hands that value to the static injectCommonSharedPrefsRepo, which assigns the field directly, so
 * the field has to be visible from this package. create only wraps a provider in a new injector.
 */
package com.obvono.common.analytics.impl;

import com.obvono.common.services.VtCommonSharedPrefsRepo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RedshiftAnalyticsService_MembersInjector
        implements MembersInjector<RedshiftAnalyticsService> {
    private final Provider<VtCommonSharedPrefsRepo> commonSharedPrefsRepoProvider;

    public RedshiftAnalyticsService_MembersInjector(
            Provider<VtCommonSharedPrefsRepo> commonSharedPrefsRepoProvider) {
        this.commonSharedPrefsRepoProvider = commonSharedPrefsRepoProvider;
    }

    public static MembersInjector<RedshiftAnalyticsService> create(
            Provider<VtCommonSharedPrefsRepo> commonSharedPrefsRepoProvider) {
        return new RedshiftAnalyticsService_MembersInjector(commonSharedPrefsRepoProvider);
    }

    @Override
    public void injectMembers(RedshiftAnalyticsService instance) {
        injectCommonSharedPrefsRepo(instance, commonSharedPrefsRepoProvider.get());
    }

    public static void injectCommonSharedPrefsRepo(RedshiftAnalyticsService instance,
            VtCommonSharedPrefsRepo commonSharedPrefsRepo) {
        instance.commonSharedPrefsRepo = commonSharedPrefsRepo;
    }
}
