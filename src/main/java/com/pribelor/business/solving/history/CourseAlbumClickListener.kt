/*
 * Handles a tap on the course album row. It opens the course detail page for the album, then logs
 * an album_click event carrying the album id.
 */
package com.pribelor.business.solving.history

import android.view.View
import app.track.event.model.EventBuilder
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO.EIAlbum
import com.ss.android.business.courses.detail.CourseDetailActivity

class CourseAlbumClickListener(
    private val album: EIAlbum, private val activity: HistoryDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        CourseDetailActivity.start(activity, album.iD, activity.currentPageInfo)
        // Nothing is logged while videoTracker is null. With a tracker, its handler is used when
        // present, else the global logger.
        activity.videoTracker?.apply {
            // toString never yields null, so album_id is always attached.
            val albumId = album.iD.toString()
            val handler: ITrackHandler? = trackHandler
            val pairs = arrayOf<Pair<String, Any?>>("album_id" to albumId)
            val event = EventBuilder.create("album_click")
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
