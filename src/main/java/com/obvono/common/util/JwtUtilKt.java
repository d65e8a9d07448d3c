package com.obvono.common.util;

import android.util.Base64;

import com.obvono.common.data.AuthTokenInfo;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsTracker;
import unnamed.Charsets;
import unnamed.KotlinIntrinsics;

public final class JwtUtilKt {
    @NotNull
    public static final String authorizationHeaderValue(@NotNull AuthTokenInfo authTokenInfo) {
        // A null token is sent as an empty string, so the header is never null.
        KotlinIntrinsics.checkNotNullParameter(authTokenInfo, "<this>");
        String token = authTokenInfo.getToken();
        String str = "";
        if (token == null) {
            token = str;
        }
        if (authTokenInfo.isJwtAuthToken()) {
            str = "Bearer ".concat(token);
        } else {
            byte[] bytes = token.getBytes(Charsets.UTF_8);
            KotlinIntrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded value on one line as a header
            // needs.
            str = AnalyticsTracker.concat("Basic ", Base64.encodeToString(bytes, 2));
        }
        return str;
    }
}
