package app.business.solving.history.list

import com.welsato.common.track.ITrackHandler

/**
 * The page whose track chain a history tab's events go through. No file names an event for a video
 * or album coming into view, so these log nothing.
 */
class ImpressionTracker(val trackHandler: ITrackHandler?) {

    /** The question's course video came into view. */
    fun trackVideoView(videoId: String, questionId: String) {
    }

    /** The course album came into view. */
    fun trackAlbumView(albumId: String) {
    }
}
