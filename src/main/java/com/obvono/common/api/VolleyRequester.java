/*
 * Sends typed HTTP requests through a shared Volley queue and routes results to listener
 * callbacks. Each public HTTP helper fixes a target system and a method code. It then goes through
 * request or requestWithAuthOverride, which builds a GsonRequest that parses success into
 * responseTypeClass and queues it on VolleyApi.singleton. Failures reach handleError, which sends
 * a 401 to onUnauthorized and anything else to onError with a formatted message. The Vtop helpers
 * target OP and forward a caller-supplied auth override; every other helper passes null.
 */
package com.obvono.common.api;

import java.net.HttpURLConnection;

import com.google.gson.JsonElement;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class VolleyRequester<T> {
   /**
    * Target type GsonRequest parses successful responses into; fixed per requester instance.
    */
   final Class<T> responseTypeClass;

   public VolleyRequester(Class<T> responseTypeClass) {
      this.responseTypeClass = responseTypeClass;
   }

   /**
    * Reports the HTTP status alongside the message, using 0 when the error or its network response
    * is null. This variant never calls onUnauthorized, even for a 401.
    */
   public static void handleError(VolleyError error, VtApi.CodedErrorListener errorListener) {
      int code = 0;
      if (error != null && error.networkResponse != null) {
         code = error.networkResponse.statusCode;
      }
      errorListener.onError(code, VolleyApi.formatErrorMessage(error));
   }

   /**
    * Builds the full URL from the path and target, then queues the request. Success goes straight
    * to listener.onSuccess. Errors go to handleError with isSecondary false, so a 401 triggers
    * onUnauthorized.
    */
   private void requestWithAuthOverride(String authOverride,
                                        VolleyApi.ApiProvidingSystem target,
                                        int method,
                                        String urlPublic,
                                        JsonElement body,
                                        VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      String url = VolleyApi.buildURL(urlPublic, target);
      GsonRequest<T> req = new GsonRequest<>(authOverride, method, url,
         responseTypeClass, body,
         listener::onSuccess,
         error -> handleError(error, errorListener, false));
      // Volley runs the request asynchronously, so this returns before either callback fires.
      VolleyApi.singleton.addToRequestQueue(req);
   }

   public void request(int method, String urlPublic, JsonElement body,
                       VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      // Same as the targeted overload with the WA target.
      request(VolleyApi.ApiProvidingSystem.WA, method, urlPublic, body, listener, errorListener);
   }

   public void request(VolleyApi.ApiProvidingSystem target, int method, String urlPublic, JsonElement body,
                       VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      requestWithAuthOverride(null, target, method, urlPublic, body, listener, errorListener);
   }

   /**
    * Requires a non-null error, since its networkResponse is read directly. Passing isSecondary
    * true skips the 401 check, so an unauthorized response reaches onError like any other failure.
    */
   public static void handleError(VolleyError error,
                                  VtApi.ErrorListener errorListener,
                                  boolean isSecondary) {
      boolean isUnauthorized = !isSecondary && isUnauthorizedResponse(error.networkResponse);
      if (isUnauthorized) {
         errorListener.onUnauthorized();
      } else {
         errorListener.onError(VolleyApi.formatErrorMessage(error));
      }
   }

   /**
    * Equivalent to handleError with isSecondary false.
    */
   public static void handleErrorAndCheckUnauthorized(VtApi.ErrorListener listener, VolleyError volleyError) {
      handleErrorWithUnauthorizedCheck(listener, volleyError);
   }

   /**
    * True only for a non-null response whose status is exactly 401.
    */
   private static boolean isUnauthorizedResponse(NetworkResponse networkResponse) {
      return networkResponse != null && networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED;
   }

   // Private methods ////////////////////////////////////////////////////////////////////////////

   private static void handleErrorWithUnauthorizedCheck(VtApi.ErrorListener listener, VolleyError volleyError) {
      handleError(volleyError, listener, false);
   }

   ///// PUBLIC HTTP METHODS ///////////////////////////////////////////////////////////////////

   public void delete(String urlPublic, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      // Passes a null body, since DELETE here carries none.
      request(VolleyApi.ApiProvidingSystem.WA, 3 /* DELETE */, urlPublic, null, listener, errorListener);
   }

   public void deleteVtop(String authOverride,
                          String urlPublic, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      // Vtop helpers target OP and hand authOverride to GsonRequest; the non-Vtop helpers reach
      // the same path with null.
      requestWithAuthOverride(authOverride, VolleyApi.ApiProvidingSystem.OP, 3 /* DELETE */, urlPublic, null, listener, errorListener);
   }

   public void get(String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      request(VolleyApi.ApiProvidingSystem.WA, 0 /* GET */, urlPublic, body, listener, errorListener);
   }

   public void getMessenger(String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      // Messenger and MobileLambda targets use the ordinary null-override path, the same as WA.
      request(VolleyApi.ApiProvidingSystem.Messenger, 0 /* GET */, urlPublic, body, listener, errorListener);
   }

   public void getMobileLambda(String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      request(VolleyApi.ApiProvidingSystem.MobileLambda, 0 /* GET */, urlPublic, body, listener, errorListener);
   }

   public void getVtop(String authOverride, String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      requestWithAuthOverride(authOverride, VolleyApi.ApiProvidingSystem.OP, 0 /* GET */, urlPublic, body, listener, errorListener);
   }

   public void patchVtop(String authOverride, String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      requestWithAuthOverride(authOverride, VolleyApi.ApiProvidingSystem.OP, 7 /* PATCH */, urlPublic, body, listener, errorListener);
   }

   public void post(String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      request(VolleyApi.ApiProvidingSystem.WA, 1 /* POST */, urlPublic, body, listener, errorListener);
   }

   public void postMessenger(String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      request(VolleyApi.ApiProvidingSystem.Messenger, 1 /* POST */, urlPublic, body, listener, errorListener);
   }

   public void postVtop(String authOverride, String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      requestWithAuthOverride(authOverride, VolleyApi.ApiProvidingSystem.OP, 1 /* POST */, urlPublic, body, listener, errorListener);
   }

   public void put(String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      request(VolleyApi.ApiProvidingSystem.WA, 2 /* PUT */, urlPublic, body, listener, errorListener);
   }

   public void putVtop(String authOverride, String urlPublic, JsonElement body, VtApi.Listener<T> listener, VtApi.ErrorListener errorListener) {
      requestWithAuthOverride(authOverride, VolleyApi.ApiProvidingSystem.OP, 2 /* PUT */, urlPublic, body, listener, errorListener);
   }
}
