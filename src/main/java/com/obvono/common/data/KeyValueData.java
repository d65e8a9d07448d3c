/*
 * Lets an item be matched by a key of type K or a value of type V, and exposes a data view of type
 * D.
 */
package com.obvono.common.data;

public interface KeyValueData<K, V, D> {
    D getKeyValueData();
    K getKeyValueDataKey();
    V getKeyValueDataValue();
    boolean holdsKey(K key);
    boolean holdsValue(V value);
}
