/*
 * Adapts a given Gson instance and target Type to the Deserializer contract, so one object parses
 * strings into a fixed, possibly generic, type.
 */
package com.obvono.common.serializers;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonDeserializer<T> implements Deserializer<T> {
    private Gson gson;
    private Type typeOfT;

    public GsonDeserializer(Gson gson, Type typeOfT) {
        this.gson = gson;
        this.typeOfT = typeOfT;
    }

    @Override
    public T deserialize(String jsonStr) {
        return (T)gson.fromJson(jsonStr, typeOfT);
    }
}
