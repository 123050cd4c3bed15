/*
 * Shows the overlay seen before a video plays: a play button, title, play count, duration and
 * cover image, all filled from a Bundle by updateData. A click on the play button goes through the
 * callback, which must be a ForePlayLayer, and hides the overlay only when a play event has been
 * sent toward the layer host. Without a callback a click does nothing. Child views are looked up
 * through findCachedView, which keeps them in a map built on first use. The cover bitmap is
 * fetched on an IO thread inside this view's own MainScope, which destroy() cancels for good.
 */
package com.ss.common.ehivideo.layer.beforeplay

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.common.CoroutineLauncher
import app.core.common.layer.event.LayerEvent
import app.core.common.layer.host.impl.LayerHostImpl
import logging.Logger
import app.core.video.player.layer.beforeplay.ForePlayCallback
import app.core.video.player.layer.beforeplay.ForePlayLayerView
import app.ui.util.view.ViewUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.textview.CommonTextView
import java.net.URL
import java.text.DecimalFormat
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Serves as its own CoroutineScope by handing back scope's context, so coroutines started on this
 * run on the main thread and end when destroy() cancels the scope.
 */
class ForePlayLayout(context: Context): RelativeLayout(context), ForePlayLayerView, CoroutineScope {

    private var callback: ForePlayCallback? = null
    private val scope = MainScope()
    /**
     * Maps a view id to the view found for it, and stays null until the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val titleView: TextView

    /**
     * Cancels the whole MainScope, including any cover load in flight; a cancelled scope cannot be
     * restarted.
     */
    override fun destroy() {
        cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        View.inflate(context, R.layout.ehivideo_fore_play_layer_layout, this)
        // Kept as a field for adjustTitleMargin; it is the same view that
        // findCachedView(R.id.title_tv) returns.
        titleView = findViewById(R.id.title_tv) as TextView

        (findCachedView(R.id.play_btn) as ImageView).setOnClickListener {
            // Asks the layer host to start playing when the bound entity has a source.
            val started = callback?.let { cb ->
                val layer = cb as ForePlayLayer
                // handled stays false when interceptPlay() returns true or the entity has no video
                // source, and then the overlay stays visible.
                var handled = false
                if (!layer.interceptPlay()) {
                    if (!layer.bindPlayEntity.videoSource.isNullOrEmpty()) {
                        // Event code 207 goes to the host's event listener; if the host is null,
                        // handled is still set to true and the overlay hides anyway.
                        val event = LayerEvent(207)
                        layer.layerHost?.let { host ->
                            (host as LayerHostImpl).eventListener?.onEvent(event)
                        }
                        handled = true
                    }
                }
                handled
            }
            // started is null when no callback is set, so the overlay is not dismissed.
            if (started == true) {
                dismiss()
            }
        }

    }

    /**
     * Sets the title's left margin to 10dp converted to pixels, only when its params are
     * RelativeLayout params; reassigning the params makes the view lay out again with the new
     * margin.
     */
    fun adjustTitleMargin() {
        val layoutParams = titleView.layoutParams
        if (layoutParams is LayoutParams) {
            val margin10 = ViewUtils.dp2px(BaseApplication.getAppContext(), 10)
            layoutParams.leftMargin = margin10.toInt()
            titleView.layoutParams = layoutParams
        }
    }

    override fun dismiss() {
        ViewUtils.updateVisibility(this, View.GONE)
    }

    override fun setCallback(callback: ForePlayCallback?) {
        this.callback = callback
    }

    override fun show() {
        ViewUtils.updateVisibility(this, View.VISIBLE)
    }

    override fun updateData(data: Bundle) {

        // A missing key reads as -1, the same as an explicit -1, and both hide the count view.
        val argPlayCount = data.getInt("video_play_count", -1)
        var playCountFormatStr: String? = null
        if (argPlayCount != -1) {
            if (argPlayCount < 10000) {
                playCountFormatStr = context.getString(R.string.play_count, argPlayCount)
            } else {
                // Counts of 10000 or more are shown in units of ten thousand with one decimal:
                // 25000 gives 2.5, and 12345 gives 1.2 after rounding.
                val df = DecimalFormat(".0")
                playCountFormatStr = context.getString(R.string.play_count_ten_thousand,
                    df.format(argPlayCount*1.0f/10000))
            }
        }
        if (playCountFormatStr != null) {
            (findCachedView(R.id.play_count_tv) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.play_count_tv) as TextView).text = playCountFormatStr
        } else {
            (findCachedView(R.id.play_count_tv) as TextView).visibility = View.GONE
        }

        // A missing key also yields -1 and hides the duration view.
        if (data.getInt("video_duration", -1) == -1) {
            (findCachedView(R.id.duration_tv) as CommonTextView).visibility = View.GONE
        } else {
            (findCachedView(R.id.duration_tv) as CommonTextView).visibility = View.VISIBLE

            // Formats the duration in seconds as mm:ss.
            val duration = data.getInt("video_duration", 0)
            val builder = StringBuilder()
            // Minutes are not capped and there is no hour field: 125 gives 02:05 and 3725 gives
            // 62:05; a zero or negative part prints as 00.
            val minutes = duration / 60
            val seconds = duration % 60
            if (minutes >= 10) {
                builder.append(minutes)
            } else if (minutes > 0) {
                builder.append(0)
                builder.append(minutes)
            } else {
                builder.append(0)
                builder.append(0)
            }
            builder.append(":")
            if (seconds >= 10) {
                builder.append(seconds)
            } else if (seconds > 0) {
                builder.append(0)
                builder.append(seconds)
            } else {
                builder.append(0)
                builder.append(0)
            }
            (findCachedView(R.id.duration_tv) as CommonTextView).text = builder.toString()
        }

        data.getString("video_cover_url")?.let {
            // An empty URL skips loading and leaves the current cover in place.
            if(it.isNotEmpty()) {
                CoroutineLauncher.launch(this@ForePlayLayout) {
                    // The download and decode run on an IO thread; use closes the stream even when
                    // decoding throws.
                    val bitmap = withContext(Dispatchers.IO) {
                        try {
                            return@withContext URL(it).openStream().use { input -> BitmapFactory.decodeStream(input) }
                        } catch (e: Exception) {
                            // Any failure, such as a malformed URL or a network error, is logged
                            // and yields null.
                            Logger.d("uriToBitmap Exception: $e")
                            return@withContext null
                        }
                    }

                    // This runs back on the main thread; decodeStream returns null for data it
                    // cannot decode, and then the cover is left unchanged.
                    bitmap?.let {
                        (findCachedView(R.id.cover_drawee_view) as ImageView).setImageBitmap(it)
                    }
                }
            }
        }

        data.getString("video_title")?.let {
            // The title shows by default, and only an explicit false hides it.
            if (data.getBoolean("video_title_show_before_play", true)) {
                (findCachedView(R.id.title_tv) as TextView).visibility = View.VISIBLE
                (findCachedView(R.id.title_tv) as TextView).text = it
            } else {
                (findCachedView(R.id.title_tv) as TextView).visibility = View.GONE
            }
        } ?: also {
            (findCachedView(R.id.title_tv) as TextView).visibility = View.GONE
        }
    }

    // Looks up child views by id and keeps them for later calls.
    fun findCachedView(viewId: Int): View? {
        if (viewCache==null) viewCache = HashMap()
        var view = viewCache!![viewId]
        // A stored null is not kept as a result, so an id with no matching view is searched for
        // again on every call.
        if (view == null) {
            view = findViewById(viewId)
            viewCache?.set(viewId, view)
        }
        return view
    }

}
