/*
 * Adapts CommonModule.workManager to the Provider interface; get and the static workManager method
 * are two entry points to the same call.
 */
package com.obvono.common;

import androidx.work.WorkManager;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies WorkManager from CommonModule; the module returns the shared instance for its
 * context.
 */
public final class CommonModule_WorkManagerFactory implements Provider {

    private final CommonModule module;

    public CommonModule_WorkManagerFactory(CommonModule module) {
        this.module = module;
    }

    @Override
    public WorkManager get() {
        return workManager(this.module);
    }

    public static CommonModule_WorkManagerFactory create(CommonModule module) {
        return new CommonModule_WorkManagerFactory(module);
    }

    public static WorkManager workManager(CommonModule module) {
        WorkManager workManager = module.workManager();
        // The module's result is checked here, so a null from WorkManager.getInstance fails at
        // this point instead of where the value is received.
        Intrinsics.checkNotNull(workManager);
        return workManager;
    }
}
