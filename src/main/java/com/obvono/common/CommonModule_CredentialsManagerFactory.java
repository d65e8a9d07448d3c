/*
 * Wraps CommonModule.credentialsManager as a Provider, so each get call asks the module again and
 * receives a new VtCredentialsManager bound to the module's context.
 */
package com.obvono.common;

import com.obvono.common.services.VtCredentialsManager;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CommonModule_CredentialsManagerFactory implements Provider {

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
        // The non-null check makes a null from the module fail here rather than where the value is
        // injected.
        Intrinsics.checkNotNull(vtCredentialsManager);
        return vtCredentialsManager;
    }
}
