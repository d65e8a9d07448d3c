/*
 * Parses a response whose screens member is an object keyed by screen id. Each value is read as a
 * WebScreenConfig through the Gson context, stamped with its key as the screen id, and collected
 * into a map that is set on the response. With no screens member, the response comes back with no
 * screens set.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.WebScreenConfig;
import com.obvono.common.data.WebScreenConfigResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class WebScreenConfigResponseDeserializer implements JsonDeserializer<WebScreenConfigResponse> {
    /**
     * Takes the key separately so the config learns the name it was filed under; for "home": {...}
     * the config's screen id becomes "home".
     */
    private WebScreenConfig deserializeWebScreenConfigForMemberName(
            final JsonElement json,
            final String memberName,
            final JsonDeserializationContext context
    ) {
        final JsonObject jsonObj = json.getAsJsonObject();
        final WebScreenConfig webScreenConfig =
                (WebScreenConfig) context.deserialize(jsonObj, WebScreenConfig.class);
        if (webScreenConfig != null) {
            webScreenConfig.setScreenId(memberName);
        }
        return webScreenConfig;
    }

    @Override
    public WebScreenConfigResponse deserialize(
            final JsonElement json,
            final Type typeOfT,
            final JsonDeserializationContext context
    ) {
        final WebScreenConfigResponse webScreenConfigResponse = new WebScreenConfigResponse();

        final JsonObject rootJsonObj = json.getAsJsonObject();
        // A missing key gives null and skips the block; a screens value that is not an object
        // makes the cast throw.
        final JsonObject screensJsonObj = (JsonObject)rootJsonObj.get("screens");
        if (screensJsonObj != null) {
            final HashMap<String, WebScreenConfig> webScreenConfigs = new HashMap<>();
            for (final Map.Entry<String, JsonElement> entry: screensJsonObj.entrySet()) {
                webScreenConfigs.put(
                        entry.getKey(),
                        deserializeWebScreenConfigForMemberName(
                                entry.getValue(),
                                entry.getKey(),
                                context
                        )
                );
            }
            webScreenConfigResponse.setScreens(webScreenConfigs);
        }

        return webScreenConfigResponse;
    }
}
