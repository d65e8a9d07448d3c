/*
 * Serves as a multi-role helper in which the constructor fixes a `type` code and stores that
 * role's state in `value`. Roles include Glide-style loader and fetcher factories, a Room-style
 * migration registry, a rewindable stream, a scheduler-config provider, font loaders, an insets
 * listener, a big-endian byte reader, response delivery and media-item conversion. The methods
 * that read `value` cast it to the type their role needs, so each works only on an instance whose
 * constructor stored that kind of object. Font requests go through `selectBest` to choose a face,
 * then through a temporary file or a resource load to build the `Typeface`.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public class ActionCallback implements ModelLoader, LoaderFactory, AssetFetcherFactory, ByteConverter, UriFetcherFactory, Marker, Provider, InsetsListener {
    /**
     * Role code set once by a constructor; `createResource` and `toString` switch on it (13 asset
     * loader, 15 resource-URI loader, 18 fragment text form).
     */
    public final int type;
    /**
     * The role's single state object, or null for types 23 and 28; only constructors in this class
     * assign it.
     */
    public Object value;

    public ActionCallback(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Builds a key-template message with the given type URL and a copy of the bytes, picks an
     * output prefix, and wraps the built message as a type-24 instance.
     */
    public static ActionCallback createKeyset(String keySetName, byte[] encodedKeys) {
        ProtoBuilder protoKeysetFormat = KeyTemplateProto.newBuilder();
        // `copyOnWrite()` comes before every direct write to the builder's `instance`; keep that
        // pairing when adding setters.
        protoKeysetFormat.copyOnWrite();
        KeyTemplateProto.setTypeUrl((KeyTemplateProto)protoKeysetFormat.instance, keySetName);
        // Copies the whole array, from offset 0 for its full length.
        LiteralBytes encodedKeysHandle = Bytes.copyFrom(encodedKeys, 0, encodedKeys.length);
        protoKeysetFormat.copyOnWrite();
        KeyTemplateProto.setValue((KeyTemplateProto) protoKeysetFormat.instance, encodedKeysHandle);
        OutputPrefix prefix;
        // Ordinals 0 to 3 map to TINK, LEGACY, RAW and CRUNCHY in that order; any other value
        // throws `IllegalArgumentException`.
        switch(EnumSupport.ordinalOf(1)) {
            case 0:
                prefix = OutputPrefix.TINK;
                break;
            case 1:
                prefix = OutputPrefix.LEGACY;
                break;
            case 2:
                prefix = OutputPrefix.RAW;
                break;
            case 3:
                prefix = OutputPrefix.CRUNCHY;
                break;
            default:
                throw new IllegalArgumentException("Unknown output prefix type");
        }

        protoKeysetFormat.copyOnWrite();
        KeyTemplateProto.setOutputPrefixType((KeyTemplateProto)protoKeysetFormat.instance, prefix);
        return new ActionCallback(24, (KeyTemplateProto)protoKeysetFormat.build());
    }

    @Override
    public final DataLoader createResource(MultiLoaderFactory multiFactory) {
        switch(this.type) {
            case 13:
                return new AssetLoader((AssetManager)this.value, this);
            case 15:
                return new ResourceUriLoader((Resources)this.value, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
            default:
                return new UriLoader(this);
        }
    }

    // Picks the candidate closest to the requested weight, preferring a matching italic flag.
    public static Object selectBest(Object[] faces, int style, FontStyleReader interpreter) {
        // Bit 0 of `style` means bold, giving target weight 700 instead of 400; bit 1 means
        // italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        Object best = null;
        int minDiff = Integer.MAX_VALUE;

        for(Object candidate : faces) {
            // The weight gap is doubled, so any weight difference of 1 or more outweighs an italic
            // mismatch, which adds only 1. With target 400 upright, a 400 italic face scores 1 and
            // beats a 500 upright face, which scores 200.
            int diff = Math.abs(interpreter.getWeight(candidate) - targetWeight) * 2;
            int italicDiff = interpreter.isItalic(candidate) == targetItalic ? 0 : 1;
            int score = diff + italicDiff;
            // The strict comparison keeps the earlier candidate on a tie; an empty array returns
            // null.
            if (best == null || minDiff > score) {
                best = candidate;
                minDiff = score;
            }
        }

        return best;
    }

    /**
     * `value` must be the HashMap from the int constructor with type 8: start version maps to a
     * TreeMap keyed by end version. Adding 1→2 and then 1→3 puts both under key 1, sorted by end
     * version. A second migration with the same start and end replaces the first, with a warning.
     */
    public final void addMigrations(SchemaMigration... migrations) {
        for(SchemaMigration migration : migrations) {
            int start = migration.startVersion;
            int end = migration.endVersion;
            TreeMap<Integer, SchemaMigration> targetMap = (TreeMap)((HashMap)this.value).get(start);
            if (targetMap == null) {
                targetMap = new TreeMap();
                ((HashMap)this.value).put(start, targetMap);
            }

            SchemaMigration existing = (SchemaMigration)targetMap.get(end);
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
            }

            targetMap.put(end, migration);
        }

    }

    @Override
    public final Object rewindAndGet() throws IOException {
        ((RecyclableStream)this.value).reset();
        return (RecyclableStream)this.value;
    }

    @Override
    public final Object get() {
        Clock systemClock = (Clock)((Provider)this.value).get();
        ConfigBuilder builder = new ConfigBuilder(4);
        TaskPriority defaultPriority = TaskPriority.DEFAULT;
        HelpZoneBinding defaultBinding = new HelpZoneBinding(14);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBinding.flags = defaultFlags;
        defaultBinding.delta = 30000L;
        defaultBinding.maxAllowedDelay = 86400000L;
        ConfigValue defaultBackendConfig = defaultBinding.build();
        ((Map)builder.configs).put(defaultPriority, defaultBackendConfig);
        TaskPriority highestPriority = TaskPriority.HIGHEST;
        HelpZoneBinding highestBinding = new HelpZoneBinding(14);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBinding.flags = highestFlags;
        highestBinding.delta = 1000L;
        highestBinding.maxAllowedDelay = 86400000L;
        ConfigValue highestBackendConfig = highestBinding.build();
        ((Map)builder.configs).put(highestPriority, highestBackendConfig);
        TaskPriority veryLowPriority = TaskPriority.VERY_LOW;
        HelpZoneBinding veryLowBinding = new HelpZoneBinding(14);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBinding.flags = veryLowFlags;
        veryLowBinding.delta = 86400000L;
        veryLowBinding.maxAllowedDelay = 86400000L;
        SchedulingFlag[] idleFlags = new SchedulingFlag[]{SchedulingFlag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        // Replaces the empty set assigned above, so VERY_LOW work carries only the DEVICE_IDLE
        // flag.
        veryLowBinding.flags = idleFlagSet;
        ConfigValue veryLowBackendConfig = veryLowBinding.build();
        ((Map)builder.configs).put(veryLowPriority, veryLowBackendConfig);
        builder.clock = systemClock;
        if (systemClock == null) {
            throw new NullPointerException("missing required property: clock");
        } else if (((Map)builder.configs).keySet().size() < TaskPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        } else {
            Map configs = (Map)builder.configs;
            // Swaps in a fresh map so the returned config keeps the filled map and the builder no
            // longer shares it.
            builder.configs = new HashMap();
            Clock clock = (Clock)builder.clock;
            return new SchedulerConfig(clock, configs);
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void rewind() {
        ((RecyclableStream)this.value).release();
    }

    /**
     * Chooses the entry best matching `style`, with `TypedHolder(4, this)` supplying weight and
     * italic. It loads that entry through `FontBuilder.impl` and caches the result under a key
     * built from resources, id and style. Returns null when no entry is chosen and may return null
     * when loading fails.
     */
    public Typeface createFromFontInfo(Context context, FontFamilyEntry info, Resources resources, int style) {
        TypedHolder matcher = new TypedHolder(4, this);
        FontFileResourceEntry bestFont = (FontFileResourceEntry)selectBest(info.entries, style, matcher);
        if (bestFont == null) {
            return null;
        } else {
            int index = bestFont.resourceId;
            String path = bestFont.fileName;
            Typeface typeface = FontBuilder.impl.createFromResources(context, resources, index, path, style);
            if (typeface != null) {
                String key = FontBuilder.createResourceUid(resources, index, style);
                FontBuilder.typefaceCache.put(key, typeface);
            }

            // Zero means no native handle: a null typeface or a reflection failure leaves it at 0,
            // and nothing is recorded.
            long nativeAssetInstance = 0L;
            if (typeface != null) {
                try {
                    // Reads the non-public `native_instance` field of `Typeface`; if that field is
                    // missing or inaccessible, the failure is logged and treated as 0.
                    Field nativeInstanceField = Typeface.class.getDeclaredField("native_instance");
                    nativeInstanceField.setAccessible(true);
                    nativeAssetInstance = ((Number)nativeInstanceField.get(typeface)).longValue();
                } catch (NoSuchFieldException | IllegalAccessException exception) {
                    Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", exception);
                    nativeAssetInstance = 0L;
                }
            }

            // The family is recorded in the ConcurrentHashMap stored in `value`, keyed by the
            // native handle, which requires an instance built by the int constructor with a type
            // other than 8, 10 or 28.
            if (nativeAssetInstance != 0L) {
                ((ConcurrentHashMap)this.value).put(nativeAssetInstance, info);
            }

            return typeface;
        }
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
        AppBarLayout layout = (AppBarLayout)this.value;
        // Throws `NullPointerException` here if `value` is null.
        layout.getClass();
        WeakHashMap animators = ViewAccessibilityHelper.animatorMap;
        InsetsCompat newInsets;
        if (layout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }

        if (!Objects.equals(layout.f, newInsets)) {
            layout.f = newInsets;
            layout.a = -1;
            layout.b = -1;
            layout.c = -1;
        }

        return insets;
    }

    /**
     * Returns null if no temporary file can be obtained, if the resource copy fails or if a
     * `RuntimeException` is thrown; once the file exists, it is deleted in every case.
     */
    public Typeface createFromResources(Context context, Resources resources, int resId, String path, int style) {
        File tmpFile = ReflectiveBase.getTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (ReflectiveBase.copyResourceToFile(tmpFile, resources, resId)) {
                    typeface = Typeface.createFromFile(tmpFile.getPath());
                    return typeface;
                }

                typeface = null;
            } catch (RuntimeException exception) {
                return null;
            } finally {
                tmpFile.delete();
            }

            return typeface;
        }
    }

    /**
     * Reads a big-endian short at absolute `index` only when `remaining() - index` is at least 2,
     * and returns -1 otherwise. With 10 bytes remaining, index 8 is read while index 9 gives -1.
     */
    public final short getShortAt(int index) {
        boolean hasRoom = true;
        if (((ByteBuffer)this.value).remaining() - index < 2) {
            hasRoom = false;
        }

        return hasRoom ? ((ByteBuffer)this.value).getShort(index) : -1;
    }

    /**
     * On API 25 and above with flag bit 0 set, it requests the content permission first and
     * returns false if that throws, then adds the `InputContentInfo` to the extras. It then wraps
     * the content URI and its description in a ClipData with source 2, the link URI and the
     * extras, and passes that to the target view. Returns true when that call returns null, and
     * false otherwise.
     */
    public final boolean performReceiveContent(ActionCallback payload, int flags, Bundle extras) {
        boolean handled = false;
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentSource)payload.value).requestPermission();
            } catch (Exception exception) {
                Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }

            InputContentInfo inputContentInfo = (InputContentInfo)((InputContentSource)payload.value).getInputContentInfo();
            if (extras == null) {
                extras = new Bundle();
            } else {
                // Copies the caller's Bundle so adding the content-info entry never changes the
                // caller's extras.
                extras = new Bundle(extras);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        ClipDescription description = ((InputContentSource)payload.value).getDescription();
        ClipData.Item clipDataItem = new ClipData.Item(((InputContentSource)payload.value).getContentUri());
        ClipData clip = new ClipData(description, clipDataItem);
        ContentBuilder compat = new ContentBuilder(clip, 2);
        compat.linkUri = ((InputContentSource)payload.value).getLinkUri();
        compat.extras = extras;
        ContentPayload content = new ContentPayload(compat);
        boolean result;
        if (ViewAccessibilityHelper.performReceiveContent((View)this.value, content) == null) {
            result = true;
        } else {
            result = handled;
        }

        return result;
    }

    /**
     * Marks the request and queues an error delivery on the stored Executor, with no follow-up
     * task.
     */
    public final void postError(NetworkRequest request, NetworkError volleyError) {
        request.addMarker("post-error");
        ResultHolder response = new ResultHolder(volleyError);
        ((Executor)this.value).execute(new ResponseDeliveryTask(request, (ResultHolder)response, (DispatchTask)null, 8, 0));
    }

    public final void postResponse(NetworkRequest request, ResultHolder response, DispatchTask runnable) {
        // The request is marked delivered before the response is queued, so the flag is already
        // set when the executor runs the delivery.
        request.markDelivered();
        request.addMarker("post-response");
        ((Executor)this.value).execute(new ResponseDeliveryTask(request, response, runnable, 8, 0));
    }

    @Override
    public final String toString() {
        switch(this.type) {
            case 18:
                StringBuilder builder = (new StringBuilder()).append(super.toString()).append("{fragment=");
                HostedFragment fragment = (HostedFragment)this.value;
                return builder.append(fragment).append("}").toString();
            default:
                return super.toString();
        }
    }

    /**
     * A List has each Parcel rewound to position 0, turned into a MediaItem and recycled, and the
     * results are sent as one list. A single Parcel is handled the same way. Any other value,
     * including null, sends null, and recycled parcels must not be reused.
     */
    public final void sendResult2(Object result) {
        if (result instanceof List) {
            List itemList = (List)result;
            List results = null;
            if (itemList != null) {
                results = new ArrayList();

                for(Object item : itemList) {
                    Parcel parcel = (Parcel)item;
                    parcel.setDataPosition(0);
                    results.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }

            ((MediaBrowserService.Result)this.value).sendResult(results);
        } else if (result instanceof Parcel) {
            Parcel parcelItem = (Parcel)result;
            parcelItem.setDataPosition(0);
            ((MediaBrowserService.Result)this.value).sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcelItem));
            parcelItem.recycle();
        } else {
            ((MediaBrowserService.Result)this.value).sendResult((Object)null);
        }

    }

    @Override
    public final UriFetcher createFromUri(Uri uri) {
        return new ContentStreamFetcher((ContentResolver)this.value, uri);
    }

    @Override
    public final Object createFromBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final AssetStreamFetcher createFromAsset(AssetManager assetManager, String assetName) {
        return new AssetStreamFetcher(assetManager, assetName, 0);
    }

    /**
     * Type 11 runs tasks on `handler` through an executor wrapper.
     */
    public ActionCallback(Handler handler) {
        this.type = 11;
        this.value = new HandlerExecutor(handler);
    }

    /**
     * Type 12 marks the stream's start with a 5242880-byte (5 MiB) read limit, and `rewindAndGet`
     * resets back to that mark.
     */
    public ActionCallback(InputStream inputStream, BytePool bytePool) {
        this.type = 12;
        RecyclableStream stream = new RecyclableStream(inputStream, bytePool);
        this.value = stream;
        stream.mark(5242880);
    }

    /**
     * Type 5 uses the API 25 content-info holder when available and a `HelpZoneBinding` holder
     * otherwise.
     */
    public ActionCallback(Uri imgCLipUri, ClipDescription desc, Uri linkUri) {
        this.type = 5;
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new ContentInfoApi25(imgCLipUri, desc, linkUri);
        } else {
            this.value = new HelpZoneBinding(imgCLipUri, desc, linkUri, 0);
        }
    }

    /**
     * Type 23 leaves `value` null; both constants already lie within [0, 1], so the clamps keep
     * 0.1 and 0.6 unchanged.
     */
    public ActionCallback(SwipeDismissBehavior behavior) {
        this.type = 23;
        behavior.e = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.f = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.c = 0;
    }

    /**
     * Type 3 stores the test case as its value.
     */
    public ActionCallback(TestCase task) {
        this.type = 3;
        this.value = task;
    }

    /**
     * Type 8 stores a HashMap for `addMigrations`, type 10 an asynchronous main-looper Handler,
     * and type 28 null; any other type stores a ConcurrentHashMap, as `createFromFontInfo`
     * expects.
     */
    public ActionCallback(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.type = type;
        if (type != 8) {
            if (type != 10) {
                if (type != 28) {
                    this.value = new ConcurrentHashMap();
                } else {
                    this.value = null;
                }
            } else {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    // Before API 28, the async Handler comes from the hidden three-argument
                    // constructor with async set to true; if that constructor cannot be reached, a
                    // plain Handler is used.
                    try {
                        handler = (Handler)Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException excToWrap) {
                        Throwable cause = excToWrap.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException)cause;
                        }

                        if (cause instanceof Error) {
                            throw (Error)cause;
                        }

                        throw new RuntimeException(cause);
                    }
                }

                this.value = handler;
            }
        } else {
            this.value = new HashMap();
        }

    }

    /**
     * Type 17 wraps `bytes` big-endian with the limit set to `strLength`, so `remaining()` equals
     * `strLength`; a `strLength` above the array length makes `limit` throw
     * `IllegalArgumentException`.
     */
    public ActionCallback(int strLength, byte[] bytes) {
        this.type = 17;
        ByteBuffer wrapped = ByteBuffer.wrap(bytes);
        ByteBuffer ordered = wrapped.order(ByteOrder.BIG_ENDIAN);
        ByteBuffer limited = (ByteBuffer)((Buffer)ordered).limit(strLength);
        this.value = limited;
    }

    /**
     * An empty array returns null. Otherwise it opens the best entry's URI, builds the font from
     * that stream, returns null on `IOException`, and always closes the stream afterwards.
     */
    public Typeface createFromFontFamily(Context context, FontFileEntry[] entries, int style) {
        InputStream stream = null;
        if (entries.length < 1) {
            return null;
        } else {
            FontFileEntry entry = this.findBestFont(style, entries);

            try {
                stream = context.getContentResolver().openInputStream(entry.uri);
                return this.createFromInputStream(context, stream);
            } catch (IOException exception) {
                return null;
            } finally {
                ReflectiveBase.closeQuietly(stream);
            }
        }
    }

    /**
     * Works like `createFromResources`, but fills the temporary file from `in`; the caller keeps
     * ownership of the stream and must close it.
     */
    public Typeface createFromInputStream(Context context, InputStream in) {
        File tmpFile = ReflectiveBase.getTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (ReflectiveBase.copyStreamToFile(tmpFile, in)) {
                    typeface = Typeface.createFromFile(tmpFile.getPath());
                    return typeface;
                }

                typeface = null;
            } catch (RuntimeException exception) {
                return null;
            } finally {
                tmpFile.delete();
            }

            return typeface;
        }
    }

    /**
     * Uses `EntryStyleReader(2, this)` for weight and italic; the result is null only for an empty
     * array.
     */
    public FontFileEntry findBestFont(int style, FontFileEntry[] entries) {
        return (FontFileEntry)selectBest(entries, style, new EntryStyleReader(2, this));
    }
}
