package com.obvono.common;

import unnamed.BackgroundWorkManager;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies BackgroundWorkManager from CommonModule; the module returns the shared instance for its
 * context.
 */
public final class CommonModule_WorkManagerFactory implements Provider {

    private final CommonModule module;

    public CommonModule_WorkManagerFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public BackgroundWorkManager get() {
        return workManager(this.module);
    }

    public static CommonModule_WorkManagerFactory create(CommonModule module) {
        return new CommonModule_WorkManagerFactory(module);
    }

    public static BackgroundWorkManager workManager(CommonModule module) {
        BackgroundWorkManager workManager = module.workManager();
        // Null from the module is rejected here.
        Intrinsics.checkNotNull(workManager);
        return workManager;
    }
}
