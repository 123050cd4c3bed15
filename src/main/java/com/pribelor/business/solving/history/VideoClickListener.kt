/*
 * Opens a tapped video in the landscape player and logs a full_course_click event. With no
 * network, it shows an error dialog instead and logs nothing.
 */
package com.pribelor.business.solving.history

import android.view.View
import android.content.Intent
import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R
import app.track.event.model.EventBuilder
import com.ss.common.wschannel.utils.NetworkCapabilityUtils
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailResp
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO.EIVideo
import com.ss.common.ehivideo.LandscapeVideoActivity

class VideoClickListener(
    private val video: EIVideo,
    private val activity: HistoryDetailActivity,
    private val resp: VideoDetailResp
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The early return skips both the player launch and the tracking event.
        if (!NetworkCapabilityUtils.isNetworkAvailable(activity)) {
            DialogHelper.make(activity)
                .show(activity.getString(R.string.ui_standard_network_exception))
            return
        }
        // A null or empty title is passed on as an empty string.
        val title = if ((video.title ?: "").isNotEmpty()) {
            video.title
        } else {
            ""
        }
        // The player receives the video id, title and cover, the region from the response, the
        // question id, and the current page info, which getCurrentPageInfo rebuilds on each call.
        activity.startActivity(
            Intent(activity, LandscapeVideoActivity::class.java)
                .putExtra("video_id", video.vid)
                .putExtra("video_title", title)
                .putExtra("video_cover_url", video.coverUrl)
                .putExtra("region", resp.vidRegion)
                .putExtra("question_id", activity.questionId)
                .putExtra("from_page", activity.currentPageInfo)
        )
        // Nothing is logged while videoTracker is null. The tracker's handler is used when set,
        // else the global logger.
        activity.videoTracker?.apply {
            val handler: ITrackHandler? = trackHandler
            // album_id is null until a course response has set albumId, and is then left out of
            // the event; video_id comes from the activity's videoId.
            val pairs = arrayOf<Pair<String, Any?>>(
                "video_id" to activity.videoId,
                "album_id" to activity.albumId?.toString(),
                "question_id" to activity.questionId.toString()
            )
            val event = EventBuilder.create("full_course_click")
            // Only parameters with a value are attached to the event
            for ((key, value) in pairs) {
                if (value != null) {
                    event.params.put(key, value)
                }
            }
            if (handler != null) {
                EventLogger.trackEvent(handler, event)
            } else {
                EventLogger.log(event)
            }
        }
    }
}
