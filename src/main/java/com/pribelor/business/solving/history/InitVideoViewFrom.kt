/*
 * Fills the video card from a video detail response, using only its first video, and sets the
 * card's tap to open that video.
 */
package com.pribelor.business.solving.history

import android.widget.TextView
import lib.app.base.infra.image.loader.ImageLoader
import app.core.video.player.CourseVideoPlayer
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailResp
import com.ss.android.business.courses.detail.CourseDetailViewModel

fun initVideoViewFrom(activity: HistoryDetailActivity, data: VideoDetailResp) {
    if (!data.videos.isNullOrEmpty()) {
        val video = (data.videos)[0]
        // The player is created once and reused on later responses.
        if (activity.coursePlayer == null) {
            activity.coursePlayer = CourseVideoPlayer()
        }
        // videoId is read by the video impression in checkVisibilityAndTrack and by the
        // full_course_click event.
        activity.videoId = video.vid
        if (!video.coverUrl.isNullOrEmpty()) {
            val imageView = activity.findViewById<View>(R.id.history_video_image) as SimpleDraweeView
            ImageLoader.loadImage(imageView, video.coverUrl)
        }
        // The duration text comes from the same course detail formatter used for album totals.
        val time = activity.findViewById<View>(R.id.history_video_duration) as TextView
        time.text = CourseDetailViewModel.formatDuration(video.duration)
        activity.findViewById<View>(R.id.history_video_view).setOnClickListener(VideoClickListener(video, activity, data))
    }
}
