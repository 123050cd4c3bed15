/*
 * Wraps an audio media view behind the base engine view. setPlayParams builds and configures a
 * fresh AudioMediaView, installs it, optionally prepares it, and then destroys the previous view.
 * The prepared flag records whether prepare has run on the view that is current now.
 */
package com.bytedance.lynx.media

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.media.AudioMediaView
import com.zenlafen.base.log.LynxLog

@SuppressLint("ViewConstructor")
class LynxAudioEngineLayout (context: Context): LynxMediaEngineBaseView(context){

    private var prepared = false

    override fun prepare(
        playerEventCallback: PlayerEventCallback?
    ) {
        mediaView?.let {
            LynxLog.c(Log.VERBOSE, TAG, "invoke prepare")
            it.prepare(playerEventCallback)
            prepared = true
        }
    }

    override fun setPlayParams(params: Map<String, Any>) {

        var lastMediaView = mediaView
        val audioEngineView = AudioMediaView(context)
        audioEngineView.initialize()
        LynxLog.c(Log.VERBOSE, TAG, "mediaView trigger initialize")
        audioEngineView.applyParams(params)
        mediaView = audioEngineView
        prepared = false
        // Only a Boolean true triggers auto-prepare; a missing key or a non-Boolean value such as
        // the string "true" counts as false.
        if (params["auto_prepare"] as? Boolean?:false){
            mediaView?.prepare(null)
            prepared = true
            LynxLog.c(Log.VERBOSE, TAG, "Trigger prepare for mediaView $mediaView")
        }

        // The old view is destroyed last, after the new one is installed, so mediaView never
        // points at a destroyed view.
        lastMediaView?.destroy()
    }

    override fun isPrepared(): Boolean {
        return prepared
    }

    /**
     * Only the flag is cleared; the current mediaView is kept.
     */
    override fun reset() {
        prepared = false
    }

    companion object {
        private const val TAG = "LynxAudioEngineLayout"
    }
}
