/*
 * Wraps CommonModule.volleyVtApi as a Provider. Each get goes through the static volleyVtApi
 * method, so every call builds a new VolleyVtApi and checks that it is not null before returning
 * it.
 */
package com.obvono.common;

import com.obvono.common.api.VolleyVtApi;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CommonModule_VolleyVtApiFactory implements Provider {

    private final CommonModule module;

    public CommonModule_VolleyVtApiFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public VolleyVtApi get() {
        return volleyVtApi(this.module);
    }

    public static CommonModule_VolleyVtApiFactory create(CommonModule module) {
        return new CommonModule_VolleyVtApiFactory(module);
    }

    public static VolleyVtApi volleyVtApi(CommonModule module) {
        VolleyVtApi volleyVtApi = module.volleyVtApi();
        Intrinsics.checkNotNull(volleyVtApi);
        return volleyVtApi;
    }
}
