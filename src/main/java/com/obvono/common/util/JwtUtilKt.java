/*
 * Builds an HTTP Authorization header value from stored token info. JWT tokens become "Bearer
 * <token>", and any other token becomes "Basic <Base64 of the token's UTF-8 bytes>".
 */
package com.obvono.common.util;

import android.util.Base64;

import com.obvono.common.data.AuthTokenInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class JwtUtilKt {
    @NotNull
    public static final String authorizationHeaderValue(@NotNull AuthTokenInfo authTokenInfo) {
        Intrinsics.checkNotNullParameter(authTokenInfo, "<this>");
        String token = authTokenInfo.getToken();
        String str = "";
        // A null token is treated as empty, so the result is just "Bearer " or "Basic " with
        // nothing after it.
        if (token == null) {
            token = str;
        }
        if (authTokenInfo.isJwtAuthToken()) {
            str = "Bearer ".concat(token);
        } else {
            byte[] bytes = token.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded value on one line as a header
            // needs.
            str = "Basic ".concat(Base64.encodeToString(bytes, 2));
        }
        return str;
    }
}
