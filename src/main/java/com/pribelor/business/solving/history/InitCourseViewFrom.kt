/*
 * Fills the course album row from a course info response and sets its tap to open that album
 * through CourseAlbumClickListener.
 */
package com.pribelor.business.solving.history

import android.widget.TextView
import lib.app.base.infra.image.loader.ImageLoader
import android.view.View
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoResp
import com.ss.android.business.courses.detail.CourseDetailViewModel

fun initCourseViewFrom(activity: HistoryDetailActivity, data: CourseInfoResp) {
    // Only the first album is shown; a null or empty list leaves the row and albumId untouched.
    if (!data.albums.isNullOrEmpty()) {
        val album = (data.albums)[0]
        // albumId feeds the album impression in checkVisibilityAndTrack and the album_id of
        // full_course_click.
        activity.albumId = album.iD
        if (!album.coverUrl.isNullOrEmpty()) {
            val imageView =
                activity.findViewById<View>(R.id.course_image) as SimpleDraweeView
            ImageLoader.loadImage(imageView, album.coverUrl)
        }
        val title = activity.findViewById<View>(R.id.course_title) as TextView
        title.text = album.title
        val lesson = activity.findViewById<View>(R.id.course_lesson) as TextView
        // The lesson line is the courses_course_count string with the video count passed as text;
        // e.g. 12 videos gives the argument "12".
        lesson.text = activity.getString(R.string.courses_course_count, album.videoCount.toString())
        val duration = activity.findViewById<View>(R.id.course_duration) as TextView
        duration.text = CourseDetailViewModel.formatDuration(album.totalDuration)
        activity.findViewById<View>(R.id.history_video_album_rl).setOnClickListener(CourseAlbumClickListener(album, activity))
    }
}
