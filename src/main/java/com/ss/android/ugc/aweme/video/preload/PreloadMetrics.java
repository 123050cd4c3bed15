/*
 * Final metrics class with no members.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class PreloadMetrics {
}
