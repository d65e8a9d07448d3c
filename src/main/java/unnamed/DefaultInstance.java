/*
 * Gathers unrelated callback implementations in one class, each instance method serving a
 * different interface, plus static helpers for install-referrer handling and lenient JSON parsing.
 * The referrer path runs through handleInstallReferrer, which stores timestamps and decoded
 * parameters in PreferenceStore and then calls clearInstallReferrerWait to release the
 * request-queue lock held through installReferrerClient. The static fields linkClickId and
 * installReferrerClient are shared by every caller, and installReferrerClient must be set before
 * the referrer arrives for that release to happen. For cards, setCardRadius writes the
 * background's values and then calls updateCardPadding, which reads them back.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DefaultInstance implements MenuCallback, BitmapStore, DigestUpdater, RegistrarProcessor, ModelFactory,
        StateCheck, TaskContinuation, DirectionAlgorithm, ResultTranscoder, MemoryAware, ResultMapper {
    /**
     * Last link click id read from a referrer; keeps its placeholder until handleInstallReferrer
     * finds a link_click_id parameter.
     */
    public static String linkClickId = "bnc_no_value";
    public static boolean installReferrerRequested = false;
    public static boolean installReferrerRetry = false;
    /**
     * While set, a request is waiting on the install referrer; clearInstallReferrerWait releases
     * the wait through it and then nulls it so the release happens once.
     */
    public static ReferrerCallback installReferrerClient;
    public static DefaultInstance instance;
    public static DefaultInstance pendingInstance;
    public static final DefaultInstance singletonB;
    public static final DefaultInstance singletonC;
    public static final DefaultInstance singletonD;
    public static final DefaultInstance singletonE;
    public static final DefaultInstance singletonF;
    public static final DefaultInstance singletonK;
    public static final ConfigProvider lock;
    public static final DefaultInstance singletonM;
    /**
     * Shared ModeValue instances for 0 and 1, built once at class load so callers reuse them.
     */
    public static final ModeValue zeroValue;
    public static final ModeValue oneValue;
    public static final DefaultInstance singletonQ;
    public static final DefaultInstance singletonR;
    public static final DefaultInstance singletonS;
    public static final DefaultInstance singletonT;
    public static final DefaultInstance singletonU;

    static {
        singletonB = new DefaultInstance();
        singletonC = new DefaultInstance();
        singletonD = new DefaultInstance();
        singletonE = new DefaultInstance();
        singletonF = new DefaultInstance();
        singletonK = new DefaultInstance();
        lock = new ConfigProvider(17);
        singletonM = new DefaultInstance();
        zeroValue = new ModeValue(0);
        oneValue = new ModeValue(1);
        singletonQ = new DefaultInstance();
        singletonR = new DefaultInstance();
        singletonS = new DefaultInstance();
        singletonT = new DefaultInstance();
        singletonU = new DefaultInstance();
    }

    public DefaultInstance() {
    }

    /**
     * The wait release at the end runs whether the referrer is null, parses fully, or fails with
     * one of the two caught exceptions.
     */
    public static void handleInstallReferrer(Context ctx, String referrer, long referrerClickTimestamp, long installBeginTimestamp) {
        PreferenceStore prefs = PreferenceStore.getInstance(ctx);
        // Zero or negative timestamps mean no value, so the stored preference keeps its earlier
        // value instead of being overwritten.
        if (referrerClickTimestamp > 0) {
            prefs.setLong(referrerClickTimestamp, "bnc_referrer_click_ts");
        }

        if (installBeginTimestamp > 0) {
            prefs.setLong(installBeginTimestamp, "bnc_install_begin_ts");
        }

        if (referrer != null) {
            try {
                // The whole string is decoded once before splitting, and each key and value is
                // decoded again below; a malformed percent escape throws IllegalArgumentException,
                // which ends parsing and skips every store after the loop.
                String decodedReferrerString = URLDecoder.decode(referrer, "UTF-8");
                HashMap<String, String> referrerParams = new HashMap<>();
                String[] paramPairs = decodedReferrerString.split("&");
                String[] pairs = paramPairs;
                int pairCount = paramPairs.length;

                for (int index = 0; index < pairCount; ++index) {
                    String pair = pairs[index];
                    if (!TextUtils.isEmpty(pair)) {
                        // A pair splits on "=" unless it has no "=" but does have "-":
                        // "utm_source=x" gives utm_source→x and "ref-abc" gives ref→abc; "k=v=w"
                        // splits into three parts and only "v" is kept as the value.
                        String[] keyValue = pair.split(pair.contains("=") || !pair.contains("-") ? "=" : "-");
                        // A pair with no separator, such as "flag", yields one part and is
                        // skipped; a repeated key keeps the value from its last occurrence.
                        if (keyValue.length > 1) {
                            referrerParams.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
                        }
                    }
                }

                if (referrerParams.containsKey("link_click_id")) {
                    linkClickId = (String) referrerParams.get("link_click_id");
                    prefs.setString("bnc_link_click_identifier", linkClickId);
                }

                // Both keys must be present, or the conversion flag is ignored; any text other
                // than "true" (case ignored) parses as false.
                if (referrerParams.containsKey("is_full_app_conversion") && referrerParams.containsKey("referring_link")) {
                    boolean isFullAppConversion = Boolean.parseBoolean((String) referrerParams.get("is_full_app_conversion"));
                    prefs.editor.putBoolean("bnc_is_full_app_conversion", isFullAppConversion).apply();
                    prefs.setString("bnc_app_link", (String) referrerParams.get("referring_link"));
                }

                if (referrerParams.containsKey("google_search_install_referrer")) {
                    prefs.setString("bnc_google_search_install_identifier", (String) referrerParams.get("google_search_install_referrer"));
                    prefs.setString("bnc_google_play_install_referrer_extras", decodedReferrerString);
                }

                // Checks values, not a key, so any parameter whose value equals
                // "play-auto-installs" triggers the auto-install handling.
                if (referrerParams.containsValue("play-auto-installs")) {
                    prefs.setString("bnc_google_play_install_referrer_extras", decodedReferrerString);
                    GeometryUtils.processAutoInstallReferrer(ctx, referrerParams);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        clearInstallReferrerWait();
    }

    /**
     * Parses in lenient mode whatever the reader's own setting; the finally block restores the
     * caller's flag on success and failure alike.
     */
    public static JsonValue parseJsonSource(JsonInput reader) {
        boolean oldLenient = reader.lenient;
        reader.lenient = true;
        try {
            return GeometryUtils.parseElement(reader);
        } catch (StackOverflowError e) {
            throw new JsonParseFailure("Failed parsing JSON source: " + reader + " to Json", e, 0);
        } catch (OutOfMemoryError e) {
            throw new JsonParseFailure("Failed parsing JSON source: " + reader + " to Json", e, 0);
        } finally {
            reader.lenient = oldLenient;
        }
    }

    /**
     * installReferrerClient must be a SessionController because of the unchecked cast; unlocking
     * before processNextRequest lets the queue run the request that was held back.
     */
    public static void clearInstallReferrerWait() {
        if (installReferrerClient != null) {
            SessionController controller = (SessionController) installReferrerClient;
            controller.requestQueue.unlock(RequestLock.INSTALL_REFERRER_FETCH_WAIT_LOCK);
            controller.processNextRequest();
            installReferrerClient = null;
        }
    }

    @Override
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList components = new ArrayList<>();
        for (ComponentSpec component : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                NamedFactory factory = new NamedFactory(name, 1, component);
                component = new ComponentSpec(name, component.providedInterfaces, component.dependencies,
                        component.instantiation, component.type, factory, component.publishedEvents);
            }
            components.add(component);
        }
        return components;
    }

    @Override
    public Object unwrapRpcResult(PendingTask task) {
        try {
            if (task.isSuccessful()) {
                return (Bundle) task.getResult();
            }

            if (Log.isLoggable("Rpc", 3)) {
                String error = String.valueOf(task.getException());
                int length = error.length();
                // The capacity adds 22, the length of the "Error making request: " prefix, so the
                // builder never resizes.
                Log.d("Rpc", new StringBuilder(length + 22).append("Error making request: ").append(error).toString());
            }

            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        } catch (Throwable thrown) {
            // Rethrows the checked IOException, or anything else raised above such as a failed
            // Bundle cast, unwrapped, even though the method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CompletedTask map(Object object) {
        Bundle bundle = (Bundle) object;
        int ignored = RpcHelper.state;
        byte fromMessenger;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            fromMessenger = 1;
        } else {
            fromMessenger = 0;
        }

        object = null;
        if (fromMessenger == 0) {
            object = bundle;
        }

        return GeometryUtils.completedTask(object);
    }

    /**
     * Each encoder is registered under two classes, so both types of a pair serialize through the
     * same encoder instance.
     */
    public void registerEncoders(EncoderConfig config) {
        EncoderRegistry registry = (EncoderRegistry) config;

        BatchRequestEncoder batchRequestEncoder = BatchRequestEncoder.INSTANCE;
        registry.register(BatchRequest.class, batchRequestEncoder);
        registry.register(BatchRequestValue.class, batchRequestEncoder);

        UploadRequestEncoder uploadRequestEncoder = UploadRequestEncoder.INSTANCE;
        registry.register(UploadRequest.class, uploadRequestEncoder);
        registry.register(UploadRequestValue.class, uploadRequestEncoder);

        ClientDetailsEncoder clientDetailsEncoder = ClientDetailsEncoder.INSTANCE;
        registry.register(ClientDetails.class, clientDetailsEncoder);
        registry.register(ClientDetailsValue.class, clientDetailsEncoder);

        DeviceDetailsEncoder deviceDetailsEncoder = DeviceDetailsEncoder.INSTANCE;
        registry.register(DeviceDetails.class, deviceDetailsEncoder);
        registry.register(DeviceDetailsValue.class, deviceDetailsEncoder);

        UploadEventEncoder uploadEventEncoder = UploadEventEncoder.INSTANCE;
        registry.register(UploadEvent.class, uploadEventEncoder);
        registry.register(UploadEventValue.class, uploadEventEncoder);

        ConnectionDetailsEncoder connectionDetailsEncoder = ConnectionDetailsEncoder.INSTANCE;
        registry.register(ConnectionDetails.class, connectionDetailsEncoder);
        registry.register(ConnectionDetailsValue.class, connectionDetailsEncoder);
    }

    /**
     * The background is rewritten, re-bounded and redrawn only when the padding or either card
     * flag differs from what it holds; the shadow padding is recomputed on every call.
     */
    public void setCardRadius(CardDelegate delegate, float padding) {
        RoundedBackground background = (RoundedBackground) ((Drawable) delegate.background);
        boolean useCompatPadding = ((CardView) delegate.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) delegate.cardView).getPreventCornerOverlap();
        if (padding != background.padding || background.useCompatPadding != useCompatPadding
                || background.preventCornerOverlap != preventCornerOverlap) {
            background.padding = padding;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }

        this.updateCardPadding(delegate);
    }

    /**
     * With compat padding off, every side gets zero; otherwise insets come from the background's
     * stored padding and radius.
     */
    public void updateCardPadding(CardDelegate delegate) {
        if (!((CardView) delegate.cardView).getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }

        RoundedBackground background = (RoundedBackground) ((Drawable) delegate.background);
        float padding = background.padding;
        float radius = background.radius;
        float horizontalPadding;
        if (((CardView) delegate.cardView).getPreventCornerOverlap()) {
            // With corner overlap prevented, the horizontal inset adds the part of the radius that
            // a rounded corner leaves uncovered, (1 - cos45) times the radius, on top of the
            // padding.
            horizontalPadding = (float) ((1.0 - ShadowMath.cos45) * radius + padding);
        } else {
            int flag = ShadowMath.initFlag;
            horizontalPadding = padding;
        }

        // Rounded up so fractional insets never shrink the shadow area, for example 2.1 becomes 3;
        // left and right share one value, as do top and bottom.
        int horizontal = (int) Math.ceil(horizontalPadding);
        int vertical = (int) Math.ceil(ShadowMath.verticalPadding(padding, radius,
                ((CardView) delegate.cardView).getPreventCornerOverlap()));
        delegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    public DefaultInstance(HashUtils helper) {
    }

    public DefaultInstance(int[] values, ValueAnimator animator) {
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void onEvent(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public ScopedModel create(Class modelClass) {
        return new androidx.fragment.app.FragmentManagerViewModel(true);
    }

    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
    }

    /**
     * Never returns a value; every call throws OperationException, so callers always take the
     * failure path.
     */
    @Override
    public boolean throwIfCancelled() throws OperationException {
        throw new OperationException(0);
    }

    @Override
    public int getTextDirection(CharSequence text, int count) {
        int end = count + 0;
        // 0: right-to-left found, 1: left-to-right found, 2: not known yet
        int result = 2;
        for (int index = 0; index < end && result == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            DirectionHeuristic heuristic = DirectionHeuristics.defaultHeuristic;
            // Class 0 (left-to-right) gives 1; 1 and 2 (right-to-left, Arabic) give 0; 14 and 15,
            // the left-to-right embedding and override, break out to the line giving 1; 16 and 17,
            // the right-to-left ones, give 0.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                    // Other classes such as digits or whitespace keep result at 2 and the scan
                    // goes on: "12 abc" reaches 'a' and returns 1.
                    default:
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        return result;
    }

    @Override
    public Bitmap createBitmapCopy(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public ResourceHandle passThrough(ResourceHandle resource) {
        return resource;
    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isSupported(MenuModel menu) {
        return false;
    }

    /**
     * Type erasure lets a checked Throwable escape as if it were unchecked; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...), and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
