/*
 * Sends onNext and then onCompleted, in that order, so the subscriber gets exactly one value
 * before it completes.
 */
package com.obvono.common.util;

import rx.Subscriber;

/**
 * Hands an API response to an RxJava subscriber as its one value.
 */
public final class VtApiRxJavaUtil {
    private VtApiRxJavaUtil() {
    }

    public static <T> void emitAndComplete(Subscriber<? super T> subscriber, T value) {
        subscriber.onNext(value);
        subscriber.onCompleted();
    }
}
