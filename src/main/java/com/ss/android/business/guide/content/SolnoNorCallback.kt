/*
 * Player callback that logs each playback event with the host stage id. Errors, creation failures
 * and timeouts all go to the host's onEnter keyframe fallback, while first frame and completion
 * are only logged.
 */
package com.ss.android.business.guide.content

import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.business.guide.widget.SolnoNorPlayerView
import logging.Logger

class SolnoNorCallback(
    val host: NewUserSolnoNorStage,
    val root: ConstraintLayout
) : SolnoNorPlayerView.PlaybackCallback {
    /**
     * The error codes are only logged; any error, whatever its codes, triggers the fallback.
     */
    override fun onError(what: Int, extra: Int) {
        Logger.w("NewUserSolnoNor", "video error what=$what extra=$extra item=${host.id}")
        host.onEnter()
    }

    override fun onFirstFrame() {
        Logger.i("NewUserSolnoNor", "firstFrameRendered item=${host.id}")
    }

    /**
     * Preparation needs no action here.
     */
    override fun onPrepared() {}

    fun onCreateTimeout() {
        Logger.e("NewUserSolnoNor", "player creation timeout item=${host.id}")
        host.onEnter()
    }

    override fun onException(e: Throwable) {
        Logger.e("NewUserSolnoNor", "player creation failed item=${host.id}", e)
        host.onEnter()
    }

    override fun onCompletion() {
        Logger.i("NewUserSolnoNor", "video completed item=${host.id}")
    }
}
