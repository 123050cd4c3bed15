/*
 * Observer interface with no methods.
 */
package com.ss.android.ugc.aweme.video.preload;

public interface PreloadObserver {
}
