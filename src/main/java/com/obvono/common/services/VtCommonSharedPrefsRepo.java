/*
 * Stores small app-wide values in the SharedPreferences file common_prefs: an analytics visitor
 * id, the last push token, and the current app version together with a flag that says whether it
 * changed. Every write uses apply(), which updates the in-memory values at once and writes to disk
 * asynchronously.
 */
package com.obvono.common.services;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VtCommonSharedPrefsRepo {
    @NotNull
    public static final String SHARED_PREF_NAME = "common_prefs";
    @NotNull
    private static final String KEY_TARGET_NSP_APP_VERSION = "KEY_TARGET_NSP_APP_VERSION";
    @NotNull
    private static final String KEY_TARGET_NSP_VERSION_CHANGED = "KEY_TARGET_NSP_VERSION_CHANGED";
    @NotNull
    private static final String KEY_ANALYTICS_VISITOR_UUID = "KEY_ANALYTICS_VISITOR_UUID";
    @NotNull
    private static final String KEY_PREF_PUSH_LAST_TOKEN = "pushLastToken";
    @NotNull
    private final SharedPreferences sharedPref;
    @NotNull
    public static final VtCommonSharedPrefsRepo.Companion Companion = new VtCommonSharedPrefsRepo.Companion();

    public final void putAnalyticsVisitorId(@NotNull String value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_ANALYTICS_VISITOR_UUID, value);
        editor.apply();
    }

    public final void putAppVersion(@NotNull String newAppVersion) {
        // The flag is true when no version was cached or the cached one differs; e.g. cached 1.2
        // and new 1.3 give true, while cached 1.3 and new 1.3 give false. It is rewritten on every
        // call, so it only describes the most recent call.
        boolean isNewVersion = getCachedAppVersion() == null || (getCachedAppVersion() != null && !Intrinsics.areEqual(getCachedAppVersion(), newAppVersion) ? true : false);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(KEY_TARGET_NSP_VERSION_CHANGED, isNewVersion);
        editor.putString(KEY_TARGET_NSP_APP_VERSION, newAppVersion);
        editor.apply();
    }

    public final void putPushLastToken(@Nullable String token) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // A null token removes the key, since putString with null acts as a removal, so
        // getPushLastToken then returns null.
        editor.putString(KEY_PREF_PUSH_LAST_TOKEN, token);
        editor.apply();
    }

    private final String getCachedAppVersion() {
        return sharedPref.getString(KEY_TARGET_NSP_APP_VERSION, (String) null);
    }

    @Nullable
    public final String getAnalyticsVisitorId() {
        return sharedPref.getString(KEY_ANALYTICS_VISITOR_UUID, (String) null);
    }

    public final boolean getHasVersionChanged() {
        // Stays false until putAppVersion has run at least once.
        return sharedPref.getBoolean(KEY_TARGET_NSP_VERSION_CHANGED, false);
    }

    @Nullable
    public final String getPushLastToken() {
        return sharedPref.getString(KEY_PREF_PUSH_LAST_TOKEN, (String) null);
    }

    public VtCommonSharedPrefsRepo(@NotNull Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, 0);
        this.sharedPref = sharedPreferences;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
