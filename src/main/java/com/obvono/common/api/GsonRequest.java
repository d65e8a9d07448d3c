/*
 * Builds Volley requests that send an optional JSON body and turn the response body into an object
 * through one shared Gson, using either a Class or a reflective Type. parseNetworkResponse parses
 * on Volley's side and packs the object and the response headers into a ResponseWrapper. Volley
 * then calls deliverResponse, which moves delivery onto the SDK thread pool and on to
 * deliverToListeners. The header map and the retry-policy template are static and shared by every
 * instance. Each constructor copies the template's current timeout into a fresh policy of its own.
 */
package com.obvono.common.api;

import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.obvono.common.CommonSdk;
import com.obvono.common.data.AuthTokenInfo;
import com.obvono.common.serializers.GsonInstanceProvider;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Extends the raw Request type, so the deliverResponse(Object) override must cast back to
 * ResponseWrapper.
 */
public class GsonRequest<T> extends Request {
    private static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    private static final Gson gson = GsonInstanceProvider.provideGsonInstance();
    /**
     * Template policy of 30*1000 = 30000 ms, one retry and backoff 1.0f. Only its timeout is read,
     * by newRetryPolicy and getRetryTimeout.
     */
    private static DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30*1000, 1, 1.0f);

    /**
     * Shared by every request. When logged out, getHeaders returns this map itself. When logged
     * in, it is merged into a new map, so the static block and updateStaticHeader changes reach
     * all later requests.
     */
    private static Map<String, String> mobileHeader = new HashMap<String, String>();

    public static Gson GSON() {
        return gson;
    }

    static {
        // Add custom headers for the mobile site
        mobileHeader.put("Accept", PROTOCOL_CONTENT_TYPE);
        mobileHeader.put("X-VT-Platform", "android");
        // The zone ID is read once at class load, so a later change of the default time zone is
        // sent only if updateStaticHeader replaces this entry.
        mobileHeader.put("X-VT-Timezone", TimeZone.getDefault().getID());

        // A User-Agent is added only if CommonInfo has an instance with a non-null custom agent at
        // the moment this class loads.
        String customUserAgent = CommonInfo.getInstance() != null ? CommonInfo.getInstance().getCustomUserAgent() : null;
        if (customUserAgent != null) {
            mobileHeader.put("User-Agent", customUserAgent);
        }
    }

    /**
     * Parsing uses clazz when it is non-null and falls back to responseType. Every constructor
     * sets one and leaves the other null.
     */
    private final Class<T> clazz;
    private final Type responseType;
    private final Response.Listener<T> listener;
    /**
     * Only the last constructor sets this, and that constructor sets listener to null, so
     * deliverToListeners reaches this branch only for such requests.
     */
    private final Response.Listener<ResponseWrapper<T>> listenerResponseWrapped;
    private final JsonElement jsonRequest;

    /**
     * When non-null, this replaces the session token and is always sent as a Basic credential,
     * never as a Bearer one.
     */
    private final String authTokenOverride;

    /**
     * A static entry point that reaches the private deliverToListeners from the lambda queued in
     * deliverResponse.
     */
    public static void dispatchResponse(GsonRequest request, ResponseWrapper responseWrapper) {
        request.deliverToListeners(responseWrapper);
    }

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        authTokenOverride = null;
        this.clazz = clazz;
        this.responseType = null; // this only needs to be defined if clazz is null
        this.listener = listener;
        this.listenerResponseWrapped = null;
        this.jsonRequest = null;

        setRetryPolicy(newRetryPolicy());
    }

    public GsonRequest(int method, String url,Type type, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        authTokenOverride = null;
        this.clazz = null; // this only needs to be defined if responseType is null
        this.responseType = type;
        this.listener = listener;
        this.listenerResponseWrapped = null;
        this.jsonRequest = null;

        setRetryPolicy(newRetryPolicy());
    }

    public GsonRequest(int method, String url, Type type, JsonElement jsonRequest,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        authTokenOverride = null;
        this.clazz = null; // this only needs to be defined if responseType is null
        this.responseType = type;
        this.listener = listener;
        this.listenerResponseWrapped = null;
        this.jsonRequest = jsonRequest;

        setRetryPolicy(newRetryPolicy());
    }

    public GsonRequest(String url, Class<T> clazz, JsonElement jsonRequest, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST, so this constructor and the next always POST.
        super(1, url, errorListener);
        authTokenOverride = null;
        this.clazz = clazz;
        this.responseType = null; // this only needs to be defined if clazz is null
        this.listener = listener;
        this.listenerResponseWrapped = null;
        this.jsonRequest = jsonRequest;

        setRetryPolicy(newRetryPolicy());
    }

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(1, url, errorListener);
        authTokenOverride = null;
        this.clazz = clazz;
        this.responseType = null; // this only needs to be defined if clazz is null
        this.listener = listener;
        this.listenerResponseWrapped = null;
        this.jsonRequest = null;

        setRetryPolicy(newRetryPolicy());
    }

    public GsonRequest(String authTokenOverride, int method, String url, Class<T> clazz,
                       JsonElement jsonRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.authTokenOverride = authTokenOverride;
        this.clazz = clazz;
        this.responseType = null; // this only needs to be defined if clazz is null
        this.listener = listener;
        this.listenerResponseWrapped = null;
        this.jsonRequest = jsonRequest;

        setRetryPolicy(newRetryPolicy());
    }

    public GsonRequest(String authTokenOverride, int method, String url, Type type,
                       JsonElement jsonRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.authTokenOverride = authTokenOverride;
        this.clazz = null; // this only needs to be defined if responseType is null
        this.responseType = type;
        this.listener = listener;
        this.listenerResponseWrapped = null;
        this.jsonRequest = jsonRequest;

        setRetryPolicy(newRetryPolicy());
    }

    @SuppressWarnings("unused")
    public GsonRequest(String authTokenOverride, int method, String url,
                       Class<T> clazz, JsonElement jsonRequest,
                       Response.Listener<T> listener, Response.Listener<ResponseWrapper<T>> listenerResponseWrapped,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.authTokenOverride = authTokenOverride;
        this.clazz = clazz;
        this.responseType = null; // this only needs to be defined if clazz is null
        this.listener = null;
        this.listenerResponseWrapped = listenerResponseWrapped;
        this.jsonRequest = jsonRequest;

        setRetryPolicy(newRetryPolicy());
    }

    @Override
    public void deliverResponse(Object response) {
        // On success, parseNetworkResponse always builds a ResponseWrapper, so the object Volley
        // passes in here is that wrapper.
        deliverResponse((ResponseWrapper) response);
    }

    @SuppressWarnings("unchecked")
    public void deliverResponse(ResponseWrapper<T> response) {
        // Listeners run on a thread from the SDK's executor, not on the thread Volley calls this
        // on, so they must not assume any particular thread.
        CommonSdk.getThreadPoolExecutor().execute(() -> dispatchResponse(this, response));
    }

    private void deliverToListeners(ResponseWrapper<T> response) {
        // The plain listener wins and receives only the parsed object. If both listeners are null,
        // the response is dropped without notice.
        if (listener != null) {
            listener.onResponse(response.getParsedObject());
        } else if (listenerResponseWrapped != null) {
            listenerResponseWrapped.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            String json = jsonRequest != null ? jsonRequest.toString() : null;
            // With no jsonRequest there is no body. Otherwise the JSON text is encoded as UTF-8.
            return json == null ? null : json.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            Log.wtf("Volley", String
                    .format("Unsupported Encoding while trying to get the bytes of %s using %s",
                    jsonRequest, PROTOCOL_CHARSET));
            return null;
        }
    }

    @Override
    public Map<String, String> getHeaders()  {
        // When logged in, a new map is built on every call so the Authorization entry never lands
        // in the shared mobileHeader map.
        if (VolleyApi.singleton.isLoggedIn()){
            Map<String, String> header = new HashMap<>();

            Pair<String, Boolean> tokenInfo = getAuthTokenWithCheckForTest();
            String authToken = tokenInfo.first;
            // A null flag counts as false, so the token falls back to Basic encoding.
            boolean isJwtAuthToken = tokenInfo.second != null && tokenInfo.second;

            if (isJwtAuthToken) {
                header.put("Authorization", "Bearer " + authToken);
            } else {
                // Example: token "abc" becomes "0:abc", which Base64-encodes to "MDphYmM=" and is
                // sent as "Basic MDphYmM=". NO_WRAP keeps line breaks out of the header value.
                String authHeader = "0:" + authToken;
                String baseToken = Base64.encodeToString(authHeader.getBytes(), Base64.NO_WRAP);

                header.put("Authorization", "Basic " + baseToken);
            }
            // This merge runs after Authorization is set, so any shared entry with the same key,
            // including one added through updateStaticHeader, overwrites it.
            header.putAll(mobileHeader);
            return header;
        } else {
            return mobileHeader;
        }
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded as UTF-8 whatever charset the response headers declare.
            String json = new String(response.data, "UTF-8");
            Object parsedObject = clazz != null
                    ? gson.fromJson(json, clazz)
                    : gson.fromJson(json, responseType);

            ResponseWrapper wrapper = new ResponseWrapper();
            wrapper.setResponseHeaders(response.headers);
            wrapper.setParsedObject(parsedObject);

            // The cache entry is derived from the response's HTTP cache headers and stored
            // alongside the wrapper by Volley.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(wrapper, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            // Both caught failures reach the error listener as a ParseError. Any other runtime
            // exception from parsing is not caught here.
            return Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    private Pair<String, Boolean> getAuthTokenWithCheckForTest() {
        // Substitute an invalid token when testing unauthorized errors
        AuthTokenInfo authTokenInfo = VolleyApi.singleton.getAuthTokenInfo();
        boolean isJwtAuthToken;
        String token;
        // An override always wins over the session token and forces Basic auth.
        if (authTokenOverride != null) {
            isJwtAuthToken = false;
            token = authTokenOverride;
        } else {
            isJwtAuthToken = authTokenInfo.isJwtAuthToken();
            token = authTokenInfo.getToken();
        }

        // This test switch runs last, so it replaces even an override with a fixed invalid Basic
        // token to provoke unauthorized errors.
        if (CommonInfo.shouldRaiseApiErrorUnauthorizedForTesting) {
            token = "INVALID AUTH TOKEN";
            isJwtAuthToken = false;
        }

        return Pair.create(token, isJwtAuthToken);
    }

    /** A request's own retry policy on the set timeout (Volley counts each request's retries in its policy). */
    private static DefaultRetryPolicy newRetryPolicy() {
        // Volley's retry() on a policy raises its timeout by timeout × backoff: with 30000 ms and
        // 1.0f, the single retry waits 60000 ms. The template itself never retries, so its timeout
        // stays at the configured value.
        return new DefaultRetryPolicy(retryPolicy.getCurrentTimeout(), 1, 1.0f);
    }

    /**
     * Only requests built after this call use the new timeout. Requests already built keep their
     * own copied policy.
     */
    public static void setRetryTimeout(int timeout) {
        retryPolicy = new DefaultRetryPolicy(timeout, 1, 1.0f);
    }

    public static int getRetryTimeout() {
        return retryPolicy.getCurrentTimeout();
    }

    public static void updateStaticHeader(String key, String value) {
        // A null value removes the key. Any other value adds or replaces it, and the change shows
        // up in every later getHeaders call, for logged-in and logged-out requests alike.
        if (value == null) {
            mobileHeader.remove(key);
        } else {
            mobileHeader.put(key, value);
        }
    }
}
