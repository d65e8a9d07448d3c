/*
 * Holds the signed-in user's state in static fields that the outer class's static methods and its
 * Companion read and write alike, so every caller sees the same user, user id and last
 * login-or-register outcome. Constructing a CommonUser, directly or through Companion.init,
 * records it as the object that getInstance returns, and getInstance throws until that has
 * happened. Clearing the user through setUser also tells the Volley API layer that it is no longer
 * logged in, but only once CommonInfo has an instance.
 */
package com.obvono.common;

import com.obvono.common.api.CommonInfo;
import com.obvono.common.api.VolleyApi;
import com.obvono.common.data.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonUser {
    /**
     * Overwritten by every constructor call, so the most recently built CommonUser is the one
     * returned. It stays null until one is built.
     */
    private static CommonUser instance;
    @Nullable
    private static Long lastLoginOrRegisterUserId;
    @Nullable
    private static LoginOrRegister lastLoginOrRegister;
    /**
     * Kept apart from the user field: setUser leaves this id unchanged, so the two can disagree
     * until a caller updates both.
     */
    public static long userId;
    @Nullable
    public static User user;

    @NotNull
    public static final CommonUser.Companion Companion = new CommonUser.Companion((DefaultConstructorMarker)null);

    public CommonUser() {
        instance = this;
    }

    @Nullable
    public static final User getUser() {
        return Companion.getUser();
    }

    public static final long getUserId() {
        return Companion.getUserId();
    }

    /**
     * Forwards to the Companion, which replaces the recorded outcome and its user id together.
     * Passing two nulls clears both.
     */
    public static final void setLastLoginOrRegisterState(@Nullable LoginOrRegister register, @Nullable Long userId) {
        Companion.setLastLoginOrRegisterState(register, userId);
    }

    public static final void setUser(@Nullable User user) {
        Companion.setUser(user);
    }

    public static final void setUserId(long userId) {
        Companion.setUserId(userId);
    }

    public static final class Companion {
        @NotNull
        public final CommonUser getInstance() {
            CommonUser commonUser = CommonUser.instance;
            if (commonUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                // not reached: the call above always throws
                throw null;
            }

            return commonUser;
        }

        @Nullable
        public final Long getLastLoginOrRegisterUserId() {
            return CommonUser.lastLoginOrRegisterUserId;
        }

        @Nullable
        public final CommonUser.LoginOrRegister getLastLoginOrRegister() {
            return CommonUser.lastLoginOrRegister;
        }

        public final long getUserId() {
            return CommonUser.userId;
        }

        public final void setUserId(long userId) {
            CommonUser.userId = userId;
        }

        @Nullable
        public final User getUser() {
            return CommonUser.user;
        }

        // holders for the annotations of the static accessors
        public static void getUser$annotations() {
        }

        public static void getUserId$annotations() {
        }

        public final void setLastLoginOrRegisterState(@Nullable CommonUser.LoginOrRegister register, @Nullable Long userId) {
            CommonUser.lastLoginOrRegister = register;
            CommonUser.lastLoginOrRegisterUserId = userId;
        }

        @NotNull
        public final CommonUser init() {
            return new CommonUser();
        }

        /**
         * Only a null user triggers the logged-out call; setting a non-null user does not mark the
         * API as logged in. When CommonInfo.getInstance() returns null, the field is still cleared
         * but VolleyApi is not told.
         */
        public final void setUser(@Nullable User user) {
            CommonUser.user = user;
            if (this.getUser() == null) {
                if (CommonInfo.getInstance() != null) {
                    VolleyApi.singleton.setLoggedIn(false);
                    return;
                }
            }

        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Records whether the last authentication step was a login or a registration. It is stored,
     * together with a user id, by setLastLoginOrRegisterState.
     */
    public enum LoginOrRegister {
        LOGIN,
        REGISTER;

        private LoginOrRegister() {
        }
    }
}
