/*
 * Wraps CommonModule.vtCommonSharedPrefs as a Provider, handing out a new VtCommonSharedPrefsRepo
 * on each get call.
 */
package com.obvono.common;

import com.obvono.common.services.VtCommonSharedPrefsRepo;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CommonModule_VtCommonSharedPrefsFactory implements Provider {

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

    /**
     * Static, so a caller holding only the module can get the repository without creating a
     * factory; the result is checked non-null before it is returned.
     */
    public static VtCommonSharedPrefsRepo vtCommonSharedPrefs(CommonModule module) {
        VtCommonSharedPrefsRepo vtCommonSharedPrefsRepo = module.vtCommonSharedPrefs();
        Intrinsics.checkNotNull(vtCommonSharedPrefsRepo);
        return vtCommonSharedPrefsRepo;
    }
}
