/*
 * Builds ClientSettings from a JSON object by hand. preferred_contact is read from the top level,
 * while the language id and name come from a nested preferred_language object. The two helpers
 * turn explicit JSON nulls into 0 for the id and null for the strings.
 */
package com.obvono.common.serializers;

import com.obvono.common.data.ClientSettings;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class ClientSettingsDeserializer implements JsonDeserializer<ClientSettings> {
    /**
     * A JSON null becomes 0, so an id of 0 means the server sent no language id.
     */
    private long jsonElementGetAsLongNullable(final JsonElement json) {
        return json instanceof JsonNull ? 0 : json.getAsLong();
    }

    private String jsonElementGetAsStringNullable(final JsonElement json) {
        return json instanceof JsonNull ? null : json.getAsString();
    }

    @Override
    public ClientSettings deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final ClientSettings clientSettings = new ClientSettings();

        final JsonObject jsonObj = json.getAsJsonObject();
        // preferred_language must be present and be an object, or this line throws before any
        // setter runs.
        final JsonObject preferredLanguageJson = jsonObj.get("preferred_language").getAsJsonObject();
        clientSettings.setPreferredContact(jsonElementGetAsStringNullable(jsonObj.get("preferred_contact")));
        clientSettings.setPreferredLanguageId(jsonElementGetAsLongNullable(preferredLanguageJson.get("id")));
        clientSettings.setPreferredLanguageName(jsonElementGetAsStringNullable(preferredLanguageJson.get("name")));

        return clientSettings;
    }
}
