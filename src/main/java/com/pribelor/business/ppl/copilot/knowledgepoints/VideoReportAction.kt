/*
 * Reports the show event for a knowledge-point video row and is invoked as a no-argument callback.
 * It checks the reportedIds held by the item's VideoListViewModel, so all rows that share that
 * view model share one record of reported videos. An unseen id is recorded and logged as a show
 * event; an id already seen only writes a debug log.
 */
package com.pribelor.business.ppl.copilot.knowledgepoints

import com.ss.commonbusiness.context.BaseActivity
import logging.Logger
import common.extensions.ViewUtils
import common.track.EventTracker
import copilot.knowledge.KnowledgePointVideoViewHolder

class VideoReportAction(private val item: KnowledgePointVideoViewItem, private val holder: KnowledgePointVideoViewHolder) :
    Function0<Unit> {
    override fun invoke() {
        // Each video's show event is reported only once per list
        if (!item.videoListViewModel.reportedIds.contains(item.video.sparkVideoId ?: "")) {
            Logger.d(
                "KnowledgePointVideoViewHolder",
                "sparkVideoId: ${item.video.sparkVideoId} 没有上报过，需要上报"
            )
            // The id is recorded before the event is sent, so any later call for the same video
            // takes the else branch.
            item.videoListViewModel.reportedIds.add(item.video.sparkVideoId ?: "")
            val activity = ViewUtils.getActivity(holder.context) as? BaseActivity
            EventTracker.logShow(
                activity,
                moduleName = "copilot_modules",
                extras = item.videoListViewModel.buildTrackParams(item)
            )
        } else {
            Logger.d(
                "KnowledgePointVideoViewHolder",
                "sparkVideoId: ${item.video.sparkVideoId} 已经上报过，无需再报"
            )
        }
    }
}
