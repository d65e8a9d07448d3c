/*
 * Turns an HTTP error status and response body into one message string for display. parseError
 * picks a path from the body. A null body keeps the status-only text. A body starting with '{' is
 * parsed as JSON, and its "message" field is preferred over its "error" field. A 503 without a
 * JSON-looking body uses the caller's default message. Any other body is appended raw after a
 * status prefix. When "message" is used, a "{DATE}" placeholder in it is replaced with the
 * "scheduled_start" field, rendered in the device's locale and time zone.
 */
package com.obvono.common.api;

import com.obvono.common.util.DateUtil;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.HashUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

public class NetworkErrorResponseParser {
   /**
    * Returns null both when the key is absent and when it holds JSON null, so callers can test one
    * condition.
    */
   private static String getJsonFieldAsStringNullSafe(JsonObject jsonObject, String key) {
      return (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) ? jsonObject.get(key).getAsString() : null;
   }

   public static String parseError(int statusCode, byte[] body, String defaultMessage) {
      String displayedMessage = "Server Error Code:" + statusCode;
      if (body == null) {
         // only the status code is known
      } else if (body.length > 0 && body[0] == '{') {
         JsonObject jsonResponse = null;
         try {
            // The bytes are decoded with the platform default charset.
            String jsonStr = new String(body);
            StringReader stringReader = new StringReader(jsonStr);
            JsonElement element;
            try {
               JsonReader jsonReader = new JsonReader(stringReader);
               element = JsonParser.parseReader(jsonReader);
               // Rejects trailing content after the first value. For example, "{} x" throws here,
               // is caught below, and the raw body is shown instead.
               if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                  throw new JsonSyntaxException("Did not consume the entire document.");
               }
            } catch (MalformedJsonException e) {
               throw new JsonSyntaxException(e);
            } catch (IOException e) {
               // JsonIOException is not a JsonSyntaxException, so it is not caught below and would
               // leave parseError.
               throw new JsonIOException(e);
            } catch (NumberFormatException e) {
               throw new JsonSyntaxException(e);
            }
            // A successful parse of text starting with '{' yields an object, so the cast holds on
            // this path.
            jsonResponse = (JsonObject) element;
         } catch (JsonSyntaxException e) {
            // not valid JSON; the raw body is shown instead
         }
         if (jsonResponse != null) {
            String message = getJsonFieldAsStringNullSafe(jsonResponse, "message");
            if (message != null) {
               // If scheduled_start is missing or cannot be converted, the "{DATE}" text stays in
               // the message unchanged.
               String scheduledStart = getJsonFieldAsStringNullSafe(jsonResponse, "scheduled_start");
               String formattedScheduledStart = tryToFormatInLocalTimezone(scheduledStart);
               if (formattedScheduledStart != null) {
                  message = message.replace("{DATE}", formattedScheduledStart);
               }
               displayedMessage = "Server reported: " + message;
            } else if (getJsonFieldAsStringNullSafe(jsonResponse, "error") != null) {
               displayedMessage = "Server reported: " + getJsonFieldAsStringNullSafe(jsonResponse, "error");
            } else {
               // A JSON object with neither field gives the same output as unparseable JSON: the
               // status prefix followed by the raw body.
               displayedMessage = HashUtils.buildErrorPrefix("Server Error Code:", statusCode, "\n\n").append(new String(body)).toString();
            }
         } else {
            displayedMessage = HashUtils.buildErrorPrefix("Server Error Code:", statusCode, "\n\n").append(new String(body)).toString();
         }
      } else if (statusCode == 503) {
         // For example, a 503 carrying an HTML page yields "Server Error Code:503", a blank line,
         // then defaultMessage; the body is dropped.
         return "Server Error Code:" + statusCode + "\n\n" + defaultMessage;
      } else {
         return HashUtils.buildErrorPrefix("Server Error Code:", statusCode, "\n\n").append(new String(body)).toString();
      }
      return displayedMessage;
   }

   /**
    * Returns null for null input or when DateUtil cannot build a Calendar. Otherwise it returns
    * the moment in the "EEE, dd MMM yyyy h:mm a zzz" pattern, in the default locale and zone.
    */
   private static String tryToFormatInLocalTimezone(String expectedJsonDate) {
      if (expectedJsonDate != null) {
         Calendar scheduledStart = DateUtil.calendarFromJsonString(expectedJsonDate);
         if (scheduledStart != null) {
            final String format = "EEE, dd MMM yyyy h:mm a zzz";
            DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(scheduledStart.getTime());
         }
      }
      return null;
   }
}
