/*
 * Insertion-ordered map from a string key to a per-key map of string-to-long values. It drops its
 * first-inserted key once a fourth key is added.
 */
package com.ss.android.ugc.aweme.player.sdk.util;

class FirstFrameTimeStageRecorder$1 extends java.util.LinkedHashMap<java.lang.String, java.util.Map<java.lang.String, java.lang.Long>> {

    final com.ss.android.ugc.aweme.player.sdk.util.SimUtilMarker outer;

    public FirstFrameTimeStageRecorder$1(com.ss.android.ugc.aweme.player.sdk.util.SimUtilMarker outer) {
        this.outer = outer;
    }

    // Keeps at most three entries, evicting the oldest one.
    @Override
    public boolean removeEldestEntry(java.util.Map.Entry entry) {
        // LinkedHashMap calls this after each put. For example, after keys a, b, c, putting d
        // makes the size 4, so a is removed.
        return size() > 3;
    }
}
