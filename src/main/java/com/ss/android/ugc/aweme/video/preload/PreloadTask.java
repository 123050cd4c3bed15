/*
 * Runnable whose run() does nothing.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class PreloadTask implements Runnable {
    @Override
    public final void run() {
    }
}
