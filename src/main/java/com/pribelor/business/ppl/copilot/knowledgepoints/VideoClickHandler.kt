/*
 * Click listener for a knowledge-point video row, usable wherever a (View) -> Unit function is
 * expected. It first logs an "enter" click with tracking parameters built by the item's shared
 * view model. It then routes to the video page, passing the question id as a string, the video
 * detail serialized to JSON and a fixed source marker.
 */
package com.pribelor.business.ppl.copilot.knowledgepoints

import android.view.View
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseActivity
import com.ss.android.common.utility.GsonUtils as ProtoJsonUtils
import common.extensions.ViewUtils
import router.SchemeRouter
import common.track.EventTracker
import copilot.knowledge.KnowledgePointVideoViewHolder

class VideoClickHandler(private val holder: KnowledgePointVideoViewHolder, private val item: KnowledgePointVideoViewItem) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // Null when the holder's context doesn't resolve to a BaseActivity; the click is still
        // logged with that null.
        val activity = ViewUtils.getActivity(holder.context) as? BaseActivity
        EventTracker.logClick(
            activity,
            buttonType = "enter",
            moduleName = "copilot_modules",
            extras = item.videoListViewModel.buildTrackParams(item)
        )
        // The route is built from the application context, and its extras go on the builder's
        // intent before start() launches it.
        val builder = SchemeRouter.buildRoute(BaseApplication.getApp(), "pribelor://spark_video_page")
        builder.intent.putExtra("question_id", item.questionId.toString())
        builder.intent.putExtra("spark_video_detail", ProtoJsonUtils.toJson(item.video))
        builder.intent.putExtra("from_source", "machine_solving_page")
        builder.start()
    }
}
