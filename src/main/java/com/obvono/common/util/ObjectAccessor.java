/*
 * A plain mutable holder with no synchronization, so the writer and the reader must order their
 * own access.
 */
package com.obvono.common.util;

/**
 * Holds one object, set by one piece of code and read by another (a subscriber's value until it
 * completes).
 */
public class ObjectAccessor<T> {
    private T object;

    public T getObject() {
        return this.object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
