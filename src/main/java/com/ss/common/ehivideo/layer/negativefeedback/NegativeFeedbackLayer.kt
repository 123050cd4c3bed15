/*
 * Shows a full-screen negative-feedback panel as a player layer, which appears on event 1005 and
 * hides on event 102. The layer is the panel's own callback. Confirming hides the panel, flags the
 * play entity's bundle and runs rateIntercept off the main thread with type 2 and the selection.
 * Once rateIntercept returns, the flag is cleared, and a positive result records feedback status
 * 2. Closing the panel sends layer command 1006 to the player.
 */
package com.ss.common.ehivideo.layer.negativefeedback

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ss.android.videoshop.event.IVideoLayerEvent
import app.common.base.video.event.LayerEventCommand
import app.common.base.video.layer.core.BaseLayer
import logging.AppLogger
import app.common.biz.video.layer.config.LayerZIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * rateIntercept's result decides the outcome: a negative value stops after clearing the flag, zero
 * changes nothing more, and a positive value sets the feedback status to 2.
 */
internal class NegativeFeedbackLayer(private val rateIntercept: (type: Long, list: List<Long>) -> Int) :
    BaseLayer(), NegativeFeedbackContract.LayerViewCallback, CoroutineScope {
    private val scope = MainScope()
    private var layerView: NegativeFeedbackContract.LayerView? = null
    /**
     * The flag is cleared as soon as rateIntercept returns, whatever its result. If the bundle is
     * null, every bundle write is skipped.
     */
    override fun confirm(selected: List<Long>) {
        AppLogger.d(TAG, "data ${selected.toTypedArray().contentToString()}")
        val bundle = playEntity.bundle
        // Flag the entity while the intercept call is running
        bundle?.putBoolean(CONST_BUNDLE_KEY_FAKE_FEEDBACK, true)
        layerView?.dismiss()
        // rateIntercept runs on the IO dispatcher, and awaiting the async call just waits for it
        // in that coroutine.
        launch(Dispatchers.IO) {
            val res = async { rateIntercept(2L, selected) }.await()
            val bundle = playEntity.bundle
            bundle?.putBoolean(CONST_BUNDLE_KEY_FAKE_FEEDBACK, false)
            if (res < 0) {
                return@launch
            }
            // The status write is moved back onto the main dispatcher.
            launch(Dispatchers.Main) {
                if (res > 0) {
                    playEntity.bundle?.putLong(CONST_BUNDLE_KEY_FEEDBACK_STATUS, 2L)
                }
            }
        }
    }

    override fun dismiss() {
        notifyEvent(LayerEventCommand(1006))
    }

    override fun getZIndex(): Int {
        return LayerZIndex.negativeFeedbackZIndex
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return arrayListOf(1005, 102)
    }

    override fun handleVideoEvent(event: IVideoLayerEvent): Boolean {
        // 1005 shows the panel, 102 hides it
        when (event.type) {
            1005 -> {
                layerView?.show()
            }
            102 -> {
                layerView?.dismiss()
            }
        }
        return false
    }

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        AppLogger.d(TAG, "onCreateView")
        context ?: return null
        inflater ?: return null
        // -1 is MATCH_PARENT, so the panel fills the layer in both directions.
        val lp = RelativeLayout.LayoutParams(-1, -1)
        // The existing view is reused when onCreateView runs again, and the callback is set again
        // each time.
        layerView = layerView ?: NegativeFeedbackLayerView(context)
        layerView?.setCallback(this)
        val view = layerView as View
        return arrayListOf(Pair(view, lp))
    }

    /**
     * launch calls in confirm use MainScope's job and main dispatcher unless they name their own
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {
        private const val TAG = "NegativeFeedbackLayer"
        private const val CONST_BUNDLE_KEY_FEEDBACK_STATUS = "video_feedback_status"
        private const val CONST_BUNDLE_KEY_FAKE_FEEDBACK = "feedback_negative_fake"
    }

}
