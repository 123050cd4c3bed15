package app.business.solving.history.list

import com.tracker.event.EventBuilder
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler

/** The page whose track chain a history tab's events go through. */
class ImpressionTracker(val trackHandler: ITrackHandler?) {

    /** The question's course video came into view. */
    fun trackVideoView(videoId: String, questionId: String) {
        log(EventBuilder.create("full_course_show").apply {
            params["video_id"] = videoId
            params["question_id"] = questionId
        })
    }

    /** The course album came into view. */
    fun trackAlbumView(albumId: String) {
        log(EventBuilder.create("album_show").apply { params["album_id"] = albumId })
    }

    private fun log(event: com.welsato.common.track.TrackEvent) {
        val handler = trackHandler
        if (handler != null) EventLogger.log(handler, event) else EventLogger.log(event)
    }
}
