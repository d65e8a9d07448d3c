/*
 * Describes an analytics error as a type plus a message, both required to be non-null. The Builder
 * gathers a type, an optional message and an optional throwable, then folds the throwable's text
 * into the message when it builds the error.
 */
package com.obvono.common.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsError {
    @NotNull
    private final String type;
    @NotNull
    private final String message;

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    /**
     * Kotlin's checkNotNullParameter throws if either argument is null, so an AnalyticsError never
     * holds a null type or message.
     */
    public AnalyticsError(@NotNull String type, @NotNull String message) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = type;
        this.message = message;
    }

    /**
     * Its setters return the builder so calls can be chained. Only the type must be set before
     * build is called.
     */
    public static final class Builder {
        private String type;
        @Nullable
        private String message;
        @Nullable
        private Throwable throwable;

        @NotNull
        public final AnalyticsError.Builder setType(@NotNull String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            return this;
        }

        @NotNull
        public final AnalyticsError.Builder setMessage(@Nullable String message) {
            this.message = message;
            return this;
        }

        @NotNull
        public final AnalyticsError.Builder setThrowable(@Nullable Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        @NotNull
        public final AnalyticsError build() {
            // A null message becomes an empty string, so the concatenation below never starts with
            // the text "null".
            String message = this.message;
            if (message == null) {
                message = "";
            }

            Throwable throwable = this.throwable;
            // Appends the throwable's text after a colon. For example, the message "Upload failed"
            // with a throwable whose localized message is "timeout" becomes "Upload failed:
            // timeout". With no message it becomes ": timeout", and a throwable with a null
            // localized message adds ": null".
            if (throwable != null) {
                message = message + ": " + throwable.getLocalizedMessage();
            }

            // Checked after the message is assembled, so a build without setType throws here even
            // when the message and throwable are set.
            String type = this.type;
            if (type == null) {
                Intrinsics.throwUninitializedPropertyAccessException("type");
                // not reached: the call above always throws
                throw null;
            }

            return new AnalyticsError(type, message);
        }
    }
}
