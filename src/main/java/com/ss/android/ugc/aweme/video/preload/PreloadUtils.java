/*
 * Final class with no members; PreloadQueue stores instances of it.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class PreloadUtils {
}
