package app.core.video.player.layer.beforeplay

import android.os.Bundle

/** The view shown over a video before it plays: its cover, title, length and play count. */
interface ForePlayLayerView {
    fun show()

    fun setCallback(callback: ForePlayCallback?)

    fun updateData(data: Bundle)

    fun dismiss()

    fun destroy()
}
