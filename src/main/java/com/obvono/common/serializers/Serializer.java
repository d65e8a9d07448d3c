/*
 * Contract for turning a value of type T into a Gson JSON tree.
 */
package com.obvono.common.serializers;

import com.google.gson.JsonElement;

public interface Serializer<T> {
    JsonElement serialize(T data);
}
