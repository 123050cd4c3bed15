/*
 * Runs each registered ISync once per frame. Adding the first sync posts the frame callback, which
 * re-posts itself every frame, and removing the last sync removes it.
 */
package com.ss.android.common.utility.utils

import android.view.Choreographer

object ChoreographerUtils {

    fun toggleSync(sync : ISync, enable: Boolean) {
        if (enable) {
            // The contains check keeps duplicates out, so a second enable neither adds the sync
            // again nor posts again.
            if (!syncs.contains(sync)) {
                syncs.add(sync)
                if (syncs.size == 1) {
                    Choreographer.getInstance().postFrameCallback(frameCallback)
                }
            }
        } else {
            syncs.remove(sync)
            if (syncs.isEmpty()) {
                Choreographer.getInstance().removeFrameCallback(frameCallback)
            }
        }
    }

    fun requestFrame() {
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    interface ISync {
        fun sync()
    }

    private val frameCallback = SyncFrameCallback

    val syncs = mutableListOf<ISync>()
}
