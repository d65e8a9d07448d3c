/*
 * Contract for turning a raw JSON string into a value of type T.
 */
package com.obvono.common.serializers;

public interface Deserializer<T> {
    T deserialize(String jsonStr);
}
