/*
 * Error overlay with a centered retry button on a dark translucent background, hidden until show
 * is called. Tapping retry sends LayerEvent(207) through the presenter's layer host to that host's
 * event listener, then hides the overlay.
 */
package com.ss.common.ehivideo.layer.loadfail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes

import com.renvenia.android.h.intelligence.R

import lib.base.ui.video.event.LayerEvent
import lib.base.ui.video.layer.control.PlayerLayerControl
import lib.base.video.player.layer.loadfail.LoadFailPresenter

import java.util.HashMap

internal class LoadFailLayout(context: Context) : LinearLayout(context), LoadFailContract.LayerView {

    private var callback: LoadFailContract.LayerViewCallback? = null

    init {
        inflate(context, R.layout.ehivideo_play_error_layer_layout, this)
        findCachedView(R.id.tv_click_to_retry).apply {
            (this as TextView).setOnClickListener {
                // The event is sent only when a callback is set and its layerHost is non-null, but
                // dismiss runs in every case, so the overlay closes even when nothing receives the
                // event.
                val currentCallback = callback
                if (currentCallback != null) {
                    val event = LayerEvent(207)
                    val host = (currentCallback as LoadFailPresenter).layerHost
                    if (host != null) {
                        (host as PlayerLayerControl).eventListener?.onLayerEvent(event)
                    }
                }
                dismiss()
            }
        }
        gravity = Gravity.CENTER
        visibility = View.GONE
        setBackgroundResource(R.color.ui_standard_color_CC000000)
    }

    /**
     * init fills this map before this initializer runs and resets it to null, so lookups after
     * construction start from an empty cache.
     */
    private var viewCache: HashMap<Int, View>? = null

    private fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null)
            viewCache = hashMapOf()
        return viewCache!![id] ?: findViewById<View>(id).apply {
            viewCache!![id] = this
        }
    }

    override fun dismiss() {
        visibility = View.GONE
    }

    override fun setCallback(callback: LoadFailContract.LayerViewCallback) {
        this.callback = callback
    }

    override fun show() {
        visibility = View.VISIBLE
    }

}
