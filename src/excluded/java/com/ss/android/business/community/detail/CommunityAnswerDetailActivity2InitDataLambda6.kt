/*
 * Click handler for an image inside an answer: it logs a photo-detail event, then opens the image
 * preview page carrying the same image and answer identifiers as intent extras.
 */
package com.ss.android.business.community.detail

import android.view.View
import com.welsato.common.track.EventLogger
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import app.main.common.track.log.LogConstants
import app.analytics.event.builder.EventBuilder
import app.route.nav.api.builder.base.core.RouteBuilder

internal class CommunityAnswerDetailActivity2InitDataLambda6(
    private val imgId: String?,
    private val url: String?,
    private val answer: Comment,
    private val activity: CommunityAnswerDetailActivity2,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val event = EventBuilder.create("pugc_photo_detail")
        val pairs = arrayOf(
            "post_id" to answer.postID,
            "log_id" to LogConstants.logId,
            "img_id" to imgId,
            "answer_id" to answer.commentID,
            "photo_type" to "answer"
        )
        // only non-null values are sent with the event
        for ((key, value) in pairs) {
            if (value != null) {
                event.params[key] = value
            }
        }
        EventLogger.logEvent(activity, event)

        // The preview receives a one-element list; a null url becomes an empty string, not an
        // empty list.
        val route = RouteBuilder.newIntent(activity, "sampleapp://image_preview_page")
        route.intent.putExtra("imageList", arrayListOf(url ?: ""))
        // Unlike the event, post_id here comes from the activity's post info, so it is null when
        // that info is absent.
        route.intent.putExtra("post_id", activity.getPostInfo()?.postID)
        route.intent.putExtra("log_id", activity.commentViewModel.logId)
        route.intent.putExtra("img_id", imgId)
        route.intent.putExtra("photo_type", "answer")
        // The event above gets the raw commentID, while this extra carries it as a string.
        route.intent.putExtra("answer_id", answer.commentID.toString())
        route.open()
    }
}
