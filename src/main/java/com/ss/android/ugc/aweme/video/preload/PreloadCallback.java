/*
 * Preload event callbacks for error, prepare, pause, release and ready; every method defaults to a
 * no-op, so implementers override only the events they handle.
 */
package com.ss.android.ugc.aweme.video.preload;

public interface PreloadCallback {
    default void onError(String str) {
    }

    default void onPrepare() {
    }

    default void onPause() {
    }

    default void onRelease() {
    }

    default void onReady() {
    }
}
