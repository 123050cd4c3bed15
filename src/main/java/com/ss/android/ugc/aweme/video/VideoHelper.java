/*
 * Final helper class with no members.
 */
package com.ss.android.ugc.aweme.video;

public final class VideoHelper {
}
