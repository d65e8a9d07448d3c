/*
 * Builds WindowInsetsWrapper values on a platform WindowInsets.Builder. The builder starts empty,
 * or from the platform insets of the wrapper being copied when it has them. Each setter converts
 * an InsetsValue to platform insets and passes it to the builder. build applies the pending inset
 * types, wraps the platform result and clears its root window insets before returning it.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        InsetsBuilderApi.prepare();
        this.builder = InsetsBuilderApi.newBuilder();
    }

    public WindowInsetsBuilderImpl(WindowInsetsWrapper insets) {
        super(insets);
        WindowInsets.Builder builder;
        WindowInsets platformInsets = insets.toWindowInsets();
        if (platformInsets != null) {
            InsetsBuilderApi.prepare();
            builder = InsetsBuilderApi.newBuilder(platformInsets);
        } else {
            InsetsBuilderApi.prepare();
            builder = InsetsBuilderApi.newBuilder();
        }
        this.builder = builder;
    }

    @Override
    public void setSystemWindowInsets(InsetsValue insets) {
        InsetsBuilderApi.setSystemWindowInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        InsetsBuilderApi.setStableInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsWrapper build() {
        // The pending inset types are applied before the platform builder is built, so they are
        // part of the returned insets.
        applyInsetTypes();
        WindowInsetsWrapper result = WindowInsetsWrapper.wrap(this.builder.build(), null);
        result.impl.setRootWindowInsets(null);
        return result;
    }
}
