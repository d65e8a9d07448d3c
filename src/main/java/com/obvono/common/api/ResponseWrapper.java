/*
 * Pairs a parsed response object with the HTTP headers it arrived with, so callers can read the
 * body and a header-borne token together.
 */
package com.obvono.common.api;

import java.util.Map;

public class ResponseWrapper<T> {
   private T parsedObject;
   private Map<String, String> responseHeaders;

   /**
    * Gives an empty string when no headers were set. It gives null when headers exist but lack
    * this key.
    */
   public String getJwtTokenFromHeader() {
      return responseHeaders != null ? responseHeaders.get("x-vt-authentication-token") : "";
   }

   public T getParsedObject() {
      return parsedObject;
   }

   public Map<String, String> getResponseHeaders() {
      return responseHeaders;
   }

   public void setParsedObject(T _parsedObject) {
      parsedObject = _parsedObject;
   }

   public void setResponseHeaders(Map<String, String> _responseHeaders) {
      responseHeaders = _responseHeaders;
   }
}
