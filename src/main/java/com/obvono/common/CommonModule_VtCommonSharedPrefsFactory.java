package com.obvono.common;

import com.obvono.common.services.VtCommonSharedPrefsRepo;

import unnamed.Provider2;
import unnamed.KotlinIntrinsics;

/**
 * Supplies VtCommonSharedPrefsRepo from CommonModule; every get() creates a new repo wrapping the
 * same context.
 */
public final class CommonModule_VtCommonSharedPrefsFactory implements Provider2 {

    private final CommonModule module;

    public CommonModule_VtCommonSharedPrefsFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public VtCommonSharedPrefsRepo get() {
        return vtCommonSharedPrefs(this.module);
    }

    public static CommonModule_VtCommonSharedPrefsFactory create(CommonModule module) {
        return new CommonModule_VtCommonSharedPrefsFactory(module);
    }

    public static VtCommonSharedPrefsRepo vtCommonSharedPrefs(CommonModule module) {
        VtCommonSharedPrefsRepo vtCommonSharedPrefsRepo = module.vtCommonSharedPrefs();
        // A null from the module throws here rather than reaching the caller.
        KotlinIntrinsics.checkNotNull(vtCommonSharedPrefsRepo);
        return vtCommonSharedPrefsRepo;
    }
}
