/*
 * Handles a tap on a spark video card by logging the detail, sending an "enter" tracking event,
 * then routing to the spark video page. The question id, the detail serialized as JSON, and a
 * fixed source tag go along as intent extras.
 */
package com.pribelor.business.solving.machine.sparkvideo

import android.view.View
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO.SparkVideoDetail
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ActivityUtils
import com.ss.commonbusiness.context.BaseActivity
import logging.AppLogger
import router.Router
import com.welsato.common.track.TrackUtils

internal class SparkVideoClickListener(
    private val data: SparkVideoDetail,
    private val item: SparkVideoCardItem,
    private val logExtMap: Map<String, Any>,
    private val questionId: String
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        AppLogger.d(TAG, "click item, sparkVideoDetail: ${GsonUtils.toJson(data)}")
        // If the card's activity is not a BaseActivity, as? passes null as the activity.
        TrackUtils.sendEvent(
            ActivityUtils.getActivity(item) as? BaseActivity,
            event = "enter",
            key = "video_spark_entrance",
            extraParams = logExtMap
        )
        Router.build(BaseApplication.getApp(), "pribelor://spark_video_page")
            .apply {
                intent.putExtra("question_id", questionId)
                // The detail travels as a JSON string, so the receiving page must parse it back.
                intent.putExtra("spark_video_detail", GsonUtils.toJson(data))
                intent.putExtra("from_source", "machine_solving_page")
            }
            .start()
    }

    companion object {
        private const val TAG = "SparkVideoCardItem"
    }
}
