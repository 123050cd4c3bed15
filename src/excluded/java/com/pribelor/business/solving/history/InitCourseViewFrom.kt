package com.pribelor.business.solving.history

import android.widget.TextView
import app.common.base.image.loader.ImageLoader
import app.common.base.res.courses.CourseStrings
import app.solving.business.res.ids.IdRes
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoResp
import com.ss.android.business.courses.detail.CourseDetailViewModel

fun initCourseViewFrom(activity: HistoryDetailActivity, data: CourseInfoResp) {
    // Only the first album is used; the list must hold at least one entry.
    if (data.albums != null) {
        val album = (data.albums)[0]
        // Stored here so the full_course_click event can later attach album_id.
        activity.albumId = album.iD
        // Without a cover URL no image load is requested.
        if (!album.coverUrl.isNullOrEmpty()) {
            val imageView =
                activity.findCachedViewById(IdRes.course_image) as SimpleDraweeView
            ImageLoader.loadImage(imageView, album.coverUrl)
        }
        val title = activity.findCachedViewById(IdRes.course_title) as TextView
        title.text = album.title
        val lesson = activity.findCachedViewById(IdRes.course_lesson) as TextView
        // The video count is passed as a string into the formatted resource.
        lesson.text = activity.getString(CourseStrings.courses_course_count, album.videoCount.toString())
        val duration = activity.findCachedViewById(IdRes.course_duration) as TextView
        duration.text = CourseDetailViewModel.formatTotalDuration(album.totalDuration)
        // The listener keeps this album, so a click opens that album's detail page.
        activity.findCachedViewById(IdRes.history_video_album_rl).setOnClickListener(CourseAlbumClickListener(album, activity))
    }
}
