/*
 * Multi-purpose holder that pairs one target object with an integer kind and implements many
 * callback interfaces at once. Most methods cast target to the type they need, so an instance
 * should only receive calls that fit its kind, and a mismatched target fails with
 * ClassCastException. Its groups of methods cover percent-based child layout on a ViewGroup,
 * keyset editing on a keyset builder under the object's lock, cascading menu hover timing, latch
 * release for task callbacks, stream-to-file encoding with pooled buffers, and small factories. In
 * the layout group, applyFractionMargins saves the original margins that restoreChildLayoutParams
 * later puts back, and fixWrapContent reads measured sizes, so it belongs after a measure pass.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.manager.RequestManagerFragment;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

public final class TypedHolder implements MenuHoverListener, MenuCallback, InsetsListener, ResultMapper, OverlayRemover,
        FileEncoder, FontStyleReader, PoolFactory, LoaderFactory, ByteConverter, RequestTreeNode, SuccessListener,
        FailureListener, CancelListener {
    public static volatile TypedHolder instance;
    /**
     * Kind code fixed at construction; it picks the branch in the constructors,
     * onMenuItemSelected, onMenuModeChange, build, toString and create.
     */
    public final int type;
    /**
     * Public and reassignable; the methods rely on its runtime class matching the kind.
     */
    public Object target;

    /**
     * Stores kind and target as given, without checks.
     */
    public TypedHolder(int type, Object object) {
        this.type = type;
        target = object;
    }

    /**
     * Kind 22 holds the sign-in activity.
     */
    public TypedHolder(SignInHubActivity activity) {
        type = 22;
        target = activity;
    }

    /**
     * Kind 23 ignores the argument and creates a latch with count one. The first of onSuccess,
     * onFailure or onCanceled releases any waiter, and later calls change nothing.
     */
    public TypedHolder(Object ignored) {
        type = 23;
        target = new CountDownLatch(1);
    }

    // The kind decides what the holder wraps.
    public TypedHolder(int kind) {
        type = kind;
        switch (kind) {
            case 5: {
                // Kind 5 picks an insets builder by platform level: one for 30 and up, one for
                // exactly 29, and the legacy one below that.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    target = new InsetsBuilderApi30();
                } else if (sdk >= 29) {
                    target = new InsetsBuilderApi29();
                } else {
                    target = new InsetsBuilderLegacy();
                }
                break;
            }
            case 15:
                // Kind 15 wraps a value holder that refers back to this holder; build later hands
                // it to a TypedLoader.
                target = new ValueHolder(12, this);
                break;
            case 17:
                target = new ValueHolder(0);
                break;
            case 19:
                target = new ArrayList<>();
                break;
            // Kind 20 leaves target null and kind 21 sets it null explicitly; for kind 20,
            // toString prints an empty string while it stays null.
            case 20:
                break;
            case 21:
                target = null;
                break;
            // Any unlisted kind gets a hash set, which is the set unmodifiableSet exposes.
            default:
                target = new HashSet<>();
                break;
        }
    }

    /**
     * Non-overlay kinds require a non-null group and keep it for the layout methods.
     */
    public TypedHolder(ViewGroup viewGroup, int kind) {
        this.type = kind;
        if (kind != 9) {
            if (viewGroup == null) {
                throw new IllegalArgumentException("host must be non-null");
            }
            target = viewGroup;
        } else {
            // Kind 9 keeps the group's overlay for remove; a null group here throws
            // NullPointerException instead of the message above.
            target = viewGroup.getOverlay();
        }
    }

    /**
     * Undoes applyFractionMargins for every percent child. Width and height come back from the
     * preserved copy unless flagged as derived from an aspect ratio. For margin params, all four
     * side margins plus start and end are copied back.
     */
    public final void restoreChildLayoutParams() {
        ViewGroup viewGroup = (ViewGroup) target;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            ViewGroup.LayoutParams layoutParams = ((ViewGroup) target).getChildAt(index).getLayoutParams();
            if (layoutParams instanceof PercentParams) {
                PercentInfo percentInfo = ((PercentParams) layoutParams).getPercentInfo();
                if (percentInfo != null) {
                    PreservedMarginParams preserved = percentInfo.preservedParams;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        if (!preserved.widthFromAspectRatio) {
                            marginParams.width = preserved.width;
                        }
                        if (!preserved.heightFromAspectRatio) {
                            marginParams.height = preserved.height;
                        }
                        // The flags are cleared after being read, so the next pass starts with
                        // both dimensions restorable.
                        preserved.widthFromAspectRatio = false;
                        preserved.heightFromAspectRatio = false;
                        marginParams.leftMargin = preserved.leftMargin;
                        marginParams.topMargin = preserved.topMargin;
                        marginParams.rightMargin = preserved.rightMargin;
                        marginParams.bottomMargin = preserved.bottomMargin;
                        marginParams.setMarginStart(preserved.getMarginStart());
                        marginParams.setMarginEnd(preserved.getMarginEnd());
                    } else {
                        if (!preserved.widthFromAspectRatio) {
                            layoutParams.width = preserved.width;
                        }
                        if (!preserved.heightFromAspectRatio) {
                            layoutParams.height = preserved.height;
                        }
                        preserved.widthFromAspectRatio = false;
                        preserved.heightFromAspectRatio = false;
                    }
                }
            }
        }
    }

    /**
     * Reads percent attributes into a PercentInfo created on the first attribute present. Returns
     * null when none is set, so callers can skip children without percent sizing.
     */
    public static PercentInfo parseAttributes(Context xmlParser, AttributeSet attributeSet) {
        PercentInfo percentLayoutInfo = null;
        TypedArray obtainStyledAttributes = xmlParser.obtainStyledAttributes(attributeSet, PercentStyleable.attrs);
        // With base and parent base of one, a fraction such as 50% comes back as 0.5. The -1
        // default marks an absent attribute, so an explicit -1 is treated as missing too.
        float fraction = obtainStyledAttributes.getFraction(9, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            PercentInfo percentLayoutInfo2 = new PercentInfo();
            percentLayoutInfo2.widthPercent = fraction;
            percentLayoutInfo = percentLayoutInfo2;
        }
        fraction = obtainStyledAttributes.getFraction(1, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.heightPercent = fraction;
        }
        // This value sets all four margins and is read before the per-side values, which therefore
        // override it: 10% here and 20% at index 4 give a left margin of 0.2 and 0.1 on the other
        // sides.
        fraction = obtainStyledAttributes.getFraction(5, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.leftMarginPercent = fraction;
            percentLayoutInfo.topMarginPercent = fraction;
            percentLayoutInfo.rightMarginPercent = fraction;
            percentLayoutInfo.bottomMarginPercent = fraction;
        }
        fraction = obtainStyledAttributes.getFraction(4, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.leftMarginPercent = fraction;
        }
        fraction = obtainStyledAttributes.getFraction(8, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.topMarginPercent = fraction;
        }
        fraction = obtainStyledAttributes.getFraction(6, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.rightMarginPercent = fraction;
        }
        fraction = obtainStyledAttributes.getFraction(2, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.bottomMarginPercent = fraction;
        }
        fraction = obtainStyledAttributes.getFraction(7, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.startMarginPercent = fraction;
        }
        fraction = obtainStyledAttributes.getFraction(3, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.endMarginPercent = fraction;
        }
        fraction = obtainStyledAttributes.getFraction(0, 1, 1, -1.0f);
        if (fraction != -1.0f) {
            if (percentLayoutInfo == null) {
                percentLayoutInfo = new PercentInfo();
            }
            percentLayoutInfo.aspectRatio = fraction;
        }
        // Recycled only after the last read; the typed array must not be used afterwards.
        obtainStyledAttributes.recycle();
        return percentLayoutInfo;
    }

    /**
     * Makes the key with this id primary; the first key with a matching id decides. An absent id
     * or a key that is not enabled raises GeneralSecurityException without changing the keyset.
     */
    public final synchronized void setPrimary(int keyId) throws GeneralSecurityException {
        for (int i = 0; i < ((KeysetProto) ((KeysetProtoBuilder) target).instance).getKeyCount(); i++) {
            KeyEntry key = ((KeysetProto) ((KeysetProtoBuilder) target).instance).getKey(i);
            if (key.getKeyId() == keyId) {
                if (!key.getStatus().equals(KeyStatusKind.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }
                ProtoBuilder builder = (KeysetProtoBuilder) target;
                // As everywhere in this class, copyOnWrite precedes each write to the builder's
                // instance.
                builder.copyOnWrite();
                KeysetProto.setPrimaryKeyId((KeysetProto) builder.instance, keyId);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    /**
     * Appends a freshly generated key; it is enabled but not made primary, so setPrimary is needed
     * to use it as such.
     */
    public final synchronized void add(KeyTemplateProto keysetTemplate) throws GeneralSecurityException {
        KeyEntry key = createKey(keysetTemplate);
        ProtoBuilder builder = (KeysetProtoBuilder) target;
        builder.copyOnWrite();
        KeysetProto.addKey((KeysetProto) builder.instance, key);
    }

    /**
     * Builds an enabled key entry from new key data for the template, an id not yet in the keyset,
     * and the template's output prefix.
     */
    public final synchronized KeyEntry createKey(KeyTemplateProto keysetTemplate) throws GeneralSecurityException {
        KeyDataProto newKeyData = KeyDataFactory.newKeyData(keysetTemplate);
        int generateUniqueId = generateUniqueId();
        PrefixKind prefix = keysetTemplate.getOutputPrefix();
        // An unknown prefix in the template falls back to TINK.
        if (prefix == PrefixKind.UNKNOWN_PREFIX) {
            prefix = PrefixKind.TINK;
        }
        ProtoBuilder build = KeyEntry.newBuilder();
        build.copyOnWrite();
        KeyEntry.setKeyData((KeyEntry) build.instance, newKeyData);
        build.copyOnWrite();
        KeyEntry.setKeyId((KeyEntry) build.instance, generateUniqueId);
        build.copyOnWrite();
        KeyEntry.setEnabled((KeyEntry) build.instance);
        build.copyOnWrite();
        KeyEntry.setOutputPrefix((KeyEntry) build.instance, prefix);
        return (KeyEntry) build.build();
    }

    /**
     * Draws random ids until one is not in the keyset. When reached through add, the lock is held
     * from this check through the insertion, so another synchronized call cannot claim the same id
     * in between.
     */
    public final synchronized int generateUniqueId() {
        int randomId;
        do {
            randomId = randomId();
        } while (hasKeyId(randomId));
        return randomId;
    }

    /**
     * Builds the current keyset and wraps it in a kind-21 value holder; an empty keyset is
     * refused.
     */
    public final synchronized ValueHolder getKeysetHandle() throws GeneralSecurityException {
        KeysetProto keyset = (KeysetProto) ((KeysetProtoBuilder) target).build();
        if (keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new ValueHolder(21, keyset);
    }

    /**
     * Reads the weight of a font entry; target is not used.
     */
    @Override
    public final int getWeight(Object obj) {
        return ((FontEntry) obj).weight;
    }

    // Non-zero positive 31-bit id.
    public static int randomId() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bArr = new byte[4];
        int i = 0;
        while (i == 0) {
            secureRandom.nextBytes(bArr);
            // Masking the first byte with 127 clears the sign bit, so bytes FF FF FF FF give
            // 0x7FFFFFFF, which is 2147483647.
            i = ((((bArr[0] & 127) << 24) | ((bArr[1] & 255) << 16)) | ((bArr[2] & 255) << 8)) | (bArr[3] & 255);
        }
        return i;
    }

    /**
     * Rewrites each percent child's params against the space left inside the padding. Margins
     * found in the params are saved to the preserved copy first, so restoreChildLayoutParams can
     * put them back.
     */
    public final void applyFractionMargins(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: an exact width spec of 420 with 10 left and 10 right padding leaves 400.
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - ((ViewGroup) target).getPaddingLeft() - ((ViewGroup) target).getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - ((ViewGroup) target).getPaddingTop() - ((ViewGroup) target).getPaddingBottom();
        int childCount = ((ViewGroup) target).getChildCount();
        int index = 0;
        while (index < childCount) {
            View childAt = ((ViewGroup) target).getChildAt(index);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            if (layoutParams instanceof PercentParams) {
                PercentInfo percentInfo = ((PercentParams) layoutParams).getPercentInfo();
                if (percentInfo != null) {
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        percentInfo.fillLayoutParams(marginParams, width, height);
                        // The copy is taken after fillLayoutParams and before any percent margin
                        // overwrites the params.
                        ViewGroup.MarginLayoutParams preserved = percentInfo.preservedParams;
                        preserved.leftMargin = marginParams.leftMargin;
                        preserved.topMargin = marginParams.topMargin;
                        preserved.rightMargin = marginParams.rightMargin;
                        preserved.bottomMargin = marginParams.bottomMargin;
                        preserved.setMarginStart(marginParams.getMarginStart());
                        preserved.setMarginEnd(marginParams.getMarginEnd());
                        // A negative percent leaves the margin alone. Horizontal margins scale by
                        // width and vertical ones by height, so 0.05 of 400 rounds to 20.
                        if (percentInfo.leftMarginPercent >= 0.0f) {
                            marginParams.leftMargin = Math.round(((float) width) * percentInfo.leftMarginPercent);
                        }
                        if (percentInfo.topMarginPercent >= 0.0f) {
                            marginParams.topMargin = Math.round(((float) height) * percentInfo.topMarginPercent);
                        }
                        if (percentInfo.rightMarginPercent >= 0.0f) {
                            marginParams.rightMargin = Math.round(((float) width) * percentInfo.rightMarginPercent);
                        }
                        if (percentInfo.bottomMarginPercent >= 0.0f) {
                            marginParams.bottomMargin = Math.round(((float) height) * percentInfo.bottomMarginPercent);
                        }
                        // Only start/end margins need the layout direction resolved again.
                        boolean relativeMarginSet = false;
                        if (percentInfo.startMarginPercent >= 0.0f) {
                            // Start and end margins scale by width as well.
                            marginParams.setMarginStart(Math.round(((float) width) * percentInfo.startMarginPercent));
                            relativeMarginSet = true;
                        }
                        if (percentInfo.endMarginPercent >= 0.0f) {
                            marginParams.setMarginEnd(Math.round(((float) width) * percentInfo.endMarginPercent));
                            relativeMarginSet = true;
                        }
                        if (relativeMarginSet) {
                            WeakHashMap viewRegistry = ViewAccessibilityHelper.viewRegistry;
                            marginParams.resolveLayoutDirection(childAt.getLayoutDirection());
                        }
                    } else {
                        percentInfo.fillLayoutParams(layoutParams, width, height);
                    }
                }
            }
            index++;
        }
    }

    /**
     * Reads the italic flag of a font entry; target is not used.
     */
    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    /**
     * Wraps the kind's hash set in a read-only view taken under the set's lock; the view is live,
     * so later additions show through it.
     */
    public final Set unmodifiableSet() {
        Set set;
        synchronized ((Set) target) {
            set = Collections.unmodifiableSet((Set) target);
        }
        return set;
    }

    /**
     * Cancels every pending hover action, then finds the hovered menu among the cascading menus.
     * It posts a HoverRunnable for the menu after it, or null when it is the last, to run 200 ms
     * later, tagged with the menu so onItemHoverExit can cancel it. An unknown menu leaves nothing
     * posted.
     */
    @Override
    public final void onItemHoverEnter(MenuContainer menu, MenuEntry item) {
        Handler handler = ((CascadingPopup) target).handler;
        handler.removeCallbacksAndMessages(null);
        int size = ((CascadingPopup) target).menuInfos.size();
        int position = 0;
        int found = -1;
        while (position < size) {
            if (menu == ((CascadingInfo) ((CascadingPopup) target).menuInfos.get(position)).menu) {
                found = position;
                break;
            }
            position++;
        }
        if (found != -1) {
            // Example: with menus A and B, hovering in A passes B and hovering in B passes null.
            position = found + 1;
            CascadingInfo nextInfo = position < ((CascadingPopup) target).menuInfos.size() ? (CascadingInfo) ((CascadingPopup) target).menuInfos.get(position) : null;
            HoverRunnable runnable = new HoverRunnable(this, nextInfo, item, menu, 0);
            ((CascadingPopup) target).handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    /**
     * Kind 2 returns true only when the action menu view's listener and the toolbar listener
     * behind it are both set and the owner's window callback reports the item handled; every other
     * kind returns false.
     */
    @Override
    public final boolean onMenuItemSelected(MenuContainer menuBuilder, MenuItem menuItem) {
        boolean handled = false;
        switch (this.type) {
            case 2: {
                MenuItemClickHandler listener = ((ActionMenuView) target).A;
                if (listener != null) {
                    ToolbarMenuListener toolbarListener = ((Toolbar) ((ValueHolder) listener).value).G;
                    if (toolbarListener != null
                            ? ((ToolbarMenuCallback) toolbarListener).owner.windowCallback.onMenuItemSelected(0, menuItem)
                            : false) {
                        handled = true;
                    }
                }
                return handled;
            }
            case 24: {
                int value = BottomNavigationView.e;
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Kind 2 passes the mode change to the action menu view's listener when one is set; other
     * kinds ignore it.
     */
    @Override
    public final void onMenuModeChange(MenuContainer menuBuilder) {
        switch (type) {
            case 2: {
                MenuCallback listener = ((ActionMenuView) target).v;
                if (listener != null) {
                    listener.onMenuModeChange(menuBuilder);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Acts only when the insets differ from the value last stored on the layout. It then stores
     * the new insets, records whether the top system inset is positive, lets the layout draw when
     * there is such an inset or a background, and requests layout. The insets are returned
     * unchanged either way.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        if (!Objects.equals(coordinatorLayout.m, insets)) {
            coordinatorLayout.m = insets;
            boolean hasTopInset;
            if (insets.getSystemWindowInsetTop() > 0) {
                hasTopInset = true;
            } else {
                hasTopInset = false;
            }
            coordinatorLayout.n = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewRegistry = ViewAccessibilityHelper.viewRegistry;
                    if (childAt.getFitsSystemWindows()
                            && ((androidx.coordinatorlayout.widget.c) childAt.getLayoutParams()).a != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Kind 15 yields a TypedLoader over the wrapped value holder and any other kind yields a
     * HolderLoader; both require target to be a value holder.
     */
    @Override
    public final DataLoader build(LoaderRegistry registry) {
        if (type != 15) {
            return new HolderLoader((ValueHolder) target);
        }
        return new TypedLoader(1, (ValueHolder) target);
    }

    /**
     * After a measure pass, switches a percent child back to wrap-content (-2) in each dimension
     * whose measured state says it was too small, whose percent is set, and whose preserved size
     * was wrap-content. Returns true if any param changed, meaning the children need measuring
     * again.
     */
    public final boolean fixWrapContent() {
        int childCount = ((ViewGroup) target).getChildCount();
        boolean changed = false;
        for (int i = 0; i < childCount; i++) {
            View childAt = ((ViewGroup) target).getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            if (layoutParams instanceof PercentParams) {
                PercentInfo percentInfo = ((PercentParams) layoutParams).getPercentInfo();
                if (percentInfo != null) {
                    ViewGroup.MarginLayoutParams preserved = percentInfo.preservedParams;
                    // Masking with 0xFF000000 keeps only the state bits; equality with 0x01000000
                    // means the state is exactly MEASURED_STATE_TOO_SMALL.
                    if (((childAt.getMeasuredWidthAndState() & -16777216) == 16777216) && percentInfo.widthPercent >= 0.0f && preserved.width == -2) {
                        layoutParams.width = -2;
                        changed = true;
                    }
                    if (((childAt.getMeasuredHeightAndState() & -16777216) == 16777216) && percentInfo.heightPercent >= 0.0f && preserved.height == -2) {
                        layoutParams.height = -2;
                        changed = true;
                    }
                }
            }
        }
        return changed;
    }

    /**
     * Writes the marker as JSON using the indent, lenient, HTML-safe and null-serialising settings
     * of the wrapped config.
     */
    public final void writeSerialized(BaseMarker marker, BufferedWriter writer) throws IOException {
        WriterConfig config = (WriterConfig) target;
        JsonOutput output = new JsonOutput(writer, config.indent, config.lenient, config.htmlSafe, config.serializeNulls);
        output.write(marker);
        output.finish();
        // Flushes after finish so buffered text reaches the underlying writer; the writer is left
        // open for the caller.
        output.writer.flush();
    }

    /**
     * Kind 18 appends the wrapped fragment, kind 20 prints the element as a tag with its id, and
     * any other kind uses the default form.
     */
    @Override
    public final String toString() {
        switch (type) {
            case 18:
                return super.toString() + "{fragment=" + (RequestManagerFragment) target + "}";
            case 20: {
                DomNode element = (DomElement) target;
                return element != null ? String.format("<%s id=\"%s\">", element.tagName(), ((DomElement) target).elementId) : "";
            }
            default:
                return super.toString();
        }
    }

    /**
     * Copies the input stream into the file through a buffer borrowed from the pool and returns
     * false if any IOException occurs; the input stream is not closed here.
     */
    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        BytePool pool = (BytePool) target;
        // 65536 bytes is 64 KiB; the same array goes back to the pool in the finally block
        // whatever the outcome.
        byte[] bArr = (byte[]) pool.get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            // Closing inside the try lets a failed close count as failure; the second close in
            // finally on an already closed stream has no effect.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            ((BytePool) target).put(byte[].class, bArr);
        }
        return success;
    }

    /**
     * Kind 23 callback; like onSuccess and onFailure, it only counts the latch down.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Converted arrays come out as ByteBuffer, matching convert.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * Wraps without copying, so later writes to the array show in the buffer.
     */
    @Override
    public final Object convert(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    /**
     * Drops only the callbacks tagged with this menu, which cancels the hover action
     * onItemHoverEnter posted for it.
     */
    @Override
    public final void onItemHoverExit(MenuContainer menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Kind 9: removes the view from the wrapped overlay.
     */
    @Override
    public final void remove(View view) {
        ((ViewGroupOverlay) target).remove(view);
    }

    /**
     * Releases the kind-23 latch.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * A failure releases the latch too, so waiters wake on either outcome.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Returns the value of the first entry, or null for a null or empty list; later entries are
     * ignored.
     */
    @Override
    public final Object apply(Object string) {
        List typefaceSpans = (List) string;
        if (typefaceSpans == null || typefaceSpans.size() <= 0) {
            return null;
        }
        return ((ValueEntry) typefaceSpans.get(0)).getValue();
    }

    /**
     * Kind 12 assembles an EngineJobTask from the bundle's three executors and two listeners;
     * every other kind returns a new SHA-256 digest holder on each call.
     */
    @Override
    public final Object create() {
        switch (type) {
            case 12: {
                ExecutorBundle bundle = (ExecutorBundle) target;
                return new EngineJobTask((PoolExecutor) bundle.diskExecutor, (PoolExecutor) bundle.sourceExecutor,
                        (PoolExecutor) bundle.unlimitedExecutor, (JobCompletionListener) bundle.jobListener,
                        (ReleaseListener) bundle.releaseListener);
            }
            default:
                try {
                    // A missing SHA-256 provider surfaces as an unchecked exception.
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException ex) {
                    throw new RuntimeException(ex);
                }
        }
    }

    /**
     * Linear scan of the builder's current key list for the id.
     */
    public final synchronized boolean hasKeyId(int n) {
        for (Iterator iterator = Collections.unmodifiableList(((KeysetProto) ((KeysetProtoBuilder) target).instance).getKeyList()).iterator(); iterator.hasNext();) {
            KeyEntry keyData = (KeyEntry) iterator.next();
            if (keyData.getKeyId() == n) {
                return true;
            }
        }
        return false;
    }
}
