package com.welsato.common.camera.sdk;

/**
 * Utility class to count references.
 *
 */
public final class ReferenceCounter<T> {
    /**
     * Never driven below zero by decrement; an extra decrement at zero does nothing.
     */
    public int count;

    public final void decrement() {
        if (count > 0) {
            count --;
        }
    }
}
