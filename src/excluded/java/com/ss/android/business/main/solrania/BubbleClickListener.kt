package com.ss.android.business.main.solrania

import android.view.View
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.TrackEventHandler
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import app.lifecycle3.ActivityStackManager

/**
 * 气泡点击监听器
 */
class BubbleClickListener(
    private val bubble: View,
    private val controller: SolraNiaController,
    private val material: SolraNiaMaterial
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 上报点击事件
        val params = hashMapOf<String, Any?>("activity_id" to material.id)
        // appendEndDay adds to params before they are copied into trackParams, so its fields reach
        // the click log too.
        controller.viewModel.appendEndDay(material, params)

        val trackParams = HashMap<String, Any?>()
        trackParams["item_type"] = "activity_icon"
        trackParams["button_type"] = "enter"
        trackParams.putAll(params)
        val activity = ActivityStackManager.getTopActivity()
        // A top activity that is not a TrackEventHandler is passed as null.
        CommonEventTracker.logClickButton(activity as? TrackEventHandler, extra = trackParams)

        // 200ms 后执行打开
        bubble.postDelayed(BubbleOpenRunnable(controller, material), 200)
    }
}
