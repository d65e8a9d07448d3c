package com.obvono.common;

import com.obvono.common.services.VtCredentialsManager;

import unnamed.Provider2;
import unnamed.KotlinIntrinsics;

/**
 * Supplies VtCredentialsManager from CommonModule, a fresh instance on every get() because the
 * module creates one each call.
 */
public final class CommonModule_CredentialsManagerFactory implements Provider2 {

    private final CommonModule module;

    public CommonModule_CredentialsManagerFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public VtCredentialsManager get() {
        return credentialsManager(this.module);
    }

    public static CommonModule_CredentialsManagerFactory create(CommonModule module) {
        return new CommonModule_CredentialsManagerFactory(module);
    }

    public static VtCredentialsManager credentialsManager(CommonModule module) {
        VtCredentialsManager vtCredentialsManager = module.credentialsManager();
        // Fails at provision time if the module returns null.
        KotlinIntrinsics.checkNotNull(vtCredentialsManager);
        return vtCredentialsManager;
    }
}
