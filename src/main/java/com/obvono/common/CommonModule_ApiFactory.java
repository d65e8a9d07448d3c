/*
 * Wraps CommonModule.api as a Provider. Both get and the static api method go back to the module
 * on every call, and the module returns the shared VolleyApi rather than a new one.
 */
package com.obvono.common;

import com.obvono.common.api.VolleyApi;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CommonModule_ApiFactory implements Provider {

    private final CommonModule module;

    public CommonModule_ApiFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public VolleyApi get() {
        return api(this.module);
    }

    public static VolleyApi api(CommonModule module) {
        VolleyApi api = module.api();
        Intrinsics.checkNotNull(api);
        return api;
    }

    public static CommonModule_ApiFactory create(CommonModule module) {
        return new CommonModule_ApiFactory(module);
    }
}
