/*
 * Shows playback speeds as a vertical list that animates in over the player and hides on a
 * background click or dismiss. The callback from setCallback is cast to PlaySpeedPresenter, which
 * supplies the current speed for highlighting and the speed-setting layer whose showing flag
 * dismiss clears. showSpeeds installs a fresh adapter each time, and each row's text view sends
 * clicks to one shared PlaySpeedItemClickListener.
 */
package com.ss.common.ehivideo.layer.playspeed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R

import lib.base.ui.startHideAnimation
import lib.base.ui.startShowAnimation
import lib.base.video.player.layer.speed.PlaySpeedCallback
import lib.base.video.player.layer.speed.PlaySpeedDismissListener
import lib.base.video.player.layer.speed.PlaySpeedItemClickListener
import lib.base.video.player.layer.speed.PlaySpeedLayer
import lib.base.video.player.layer.speed.PlaySpeedPresenter
import lib.base.video.player.layer.setting.SpeedSettingLayer
import lib.base.video.player.layer.setting.SpeedSettingLayerImpl

import lib.common.utility.view.ViewUtils

import java.util.HashMap
import java.util.Locale

class PlaySpeedLayerView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), PlaySpeedLayer {

    /**
     * Runs before the property initializers below it, so the cache filled here is reset to null
     * when viewCache is initialized and is rebuilt on the next lookup.
     */
    init {
        inflate(context, R.layout.ehivideo_choose_clarity_layer, this)
        findCachedView(R.id.options_rv).apply {
            this as RecyclerView
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        visibility = View.GONE
        setOnClickListener(PlaySpeedDismissListener(this))
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Returns the cached view for id, or finds it with findViewById on first use and stores it,
     * creating the map on demand.
     */
    private fun findCachedView(@IdRes id: Int): View {
        if (viewCache == null) viewCache = hashMapOf()
        return viewCache!![id] ?: findViewById<View>(id).apply { viewCache!![id] = this }
    }

    private var callback: PlaySpeedCallback? = null

    /**
     * Replaces the adapter on every call, so rows are rebuilt from the given list, and an empty
     * list gives no rows.
     */
    override fun showSpeeds(speeds: List<Int>) {
        visibility = View.VISIBLE
        val adapter = PlaySpeedAdapter()
        adapter.speeds = speeds
        adapter.notifyDataSetChanged()
        findCachedView(R.id.options_rv).apply {
            this as RecyclerView
            setAdapter(adapter)
        }
        showAnimator.start()
    }

    /**
     * The setting layer's isSpeedLayerShowing flag is cleared only when a callback is set and the
     * presenter has a SpeedSettingLayer. The hide animation runs only while the layer is visible,
     * so a repeated dismiss does not replay it.
     */
    override fun dismiss() {
        callback?.let {
            val presenter = it as PlaySpeedPresenter
            val layer = presenter.getLayer(SpeedSettingLayer::class.java)
            if (layer != null) {
                val binding = layer as SpeedSettingLayerImpl.SpeedSettingLayerBinding
                val settingLayer = binding.outer
                settingLayer.isSpeedLayerShowing = false
            }
        }
        if (visibility == View.VISIBLE) {
            hideAnimator.start()
        }
    }

    override fun setCallback(callback: PlaySpeedCallback) {
        this.callback = callback
    }

    private val showAnimator = findCachedView(R.id.layout_content).startShowAnimation()

    /**
     * The block given to the hide animation is what sets the whole layer GONE.
     */
    private val hideAnimator = findCachedView(R.id.layout_content).startHideAnimation {
        ViewUtils.setViewVisibility(this@PlaySpeedLayerView, View.GONE)
    }

    private inner class PlaySpeedAdapter : RecyclerView.Adapter<SpeedViewHolder>() {
        var speeds: List<Int>? = null
        override fun getItemCount(): Int {
            return speeds?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
            return LayoutInflater.from(context).inflate(R.layout.ehivideo_clarity_speed_item_layout, parent, false).let {
                SpeedViewHolder(it)
            }
        }

        override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
            val speeds = speeds ?: return
            if (speeds.isEmpty()) return

            // With no callback the current speed counts as 0, so no positive speed is highlighted.
            // A current speed of 150 marks only the row holding 150.
            val currentSpeed = callback?.let { (it as PlaySpeedPresenter).currentSpeed } ?: 0
            if (currentSpeed == speeds[position]) {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.ehi_ui_color_brand1))
            } else {
                holder.textView.setTextColor(ContextCompat.getColor(context, R.color.ehi_ui_color_grey7))
            }
            // Stores the raw speed on the text view, the same view whose clicks go to
            // itemClickListener.
            holder.textView.tag = speeds[position]
            val speed = speeds[position]
            var speedText = ""
            // Only positive speeds are formatted, and the formatter is given hundredths as a
            // float, so 150 is passed as 1.5.
            if (speed > 0) {
                if (speed > 0) {
                    speedText = String.format(Locale.CHINA, "", speed / 100.0f)
                    if (speedText.endsWith("")) {
                        speedText = speedText.substring(0, speedText.length - 1)
                    }
                }
                speedText = speedText + ""
            }
            holder.textView.text = speedText
        }
    }

    private inner class SpeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.option_tv)

        init {
            textView.setOnClickListener(itemClickListener)
        }
    }

    private val itemClickListener = PlaySpeedItemClickListener(this)

}
