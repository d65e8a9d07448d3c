package com.obvono.common.analytics.impl;

import com.obvono.common.services.VtCommonSharedPrefsRepo;

import unnamed.MembersInjector;
import unnamed.Provider2;

public final class RedshiftAnalyticsService_MembersInjector
        implements MembersInjector<RedshiftAnalyticsService> {
    private final Provider2<VtCommonSharedPrefsRepo> commonSharedPrefsRepoProvider;

    public RedshiftAnalyticsService_MembersInjector(
            Provider2<VtCommonSharedPrefsRepo> commonSharedPrefsRepoProvider) {
        this.commonSharedPrefsRepoProvider = commonSharedPrefsRepoProvider;
    }

    public static MembersInjector<RedshiftAnalyticsService> create(
            Provider2<VtCommonSharedPrefsRepo> commonSharedPrefsRepoProvider) {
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
