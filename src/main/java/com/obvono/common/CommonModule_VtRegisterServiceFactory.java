/*
 * Wraps CommonModule.vtRegisterService as a Provider. The service takes no context, and each get
 * call creates a new instance that is checked non-null.
 */
package com.obvono.common;

import com.obvono.common.services.VtRegisterService;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CommonModule_VtRegisterServiceFactory implements Provider {

    private final CommonModule module;

    public CommonModule_VtRegisterServiceFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public VtRegisterService get() {
        return vtRegisterService(this.module);
    }

    /**
     * The provider stores only the module, so it caches nothing itself.
     */
    public static CommonModule_VtRegisterServiceFactory create(CommonModule module) {
        return new CommonModule_VtRegisterServiceFactory(module);
    }

    public static VtRegisterService vtRegisterService(CommonModule module) {
        VtRegisterService vtRegisterService = module.vtRegisterService();
        Intrinsics.checkNotNull(vtRegisterService);
        return vtRegisterService;
    }
}
