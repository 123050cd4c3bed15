/*
 * On each frame, calls every registered sync in list order, then re-posts itself for the next
 * frame.
 */
package com.ss.android.common.utility.utils

import android.view.Choreographer

object SyncFrameCallback : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        for (sync in ChoreographerUtils.syncs) {
            sync.sync()
        }
        ChoreographerUtils.requestFrame()
    }
}
