/*
 * Member injector for CommonModule: injectMembers casts the object and calls injectContext, which
 * only reads and returns the module's context without assigning anything, so the module is left as
 * it was.
 */
package com.obvono.common;

import android.content.Context;

import dagger.MembersInjector;

public final class CommonModule_MembersInjector implements MembersInjector {

    public CommonModule_MembersInjector() {
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((CommonModule) instance);
    }

    public void injectMembers(CommonModule instance) {
        injectContext(instance);
    }

    public static MembersInjector create() {
        return new CommonModule_MembersInjector();
    }

    public static Context injectContext(CommonModule instance) {
        return instance.context();
    }
}
