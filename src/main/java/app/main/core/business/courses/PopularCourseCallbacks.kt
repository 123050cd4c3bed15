package app.main.core.business.courses

import androidx.lifecycle.Observer
import com.ss.android.business.courses.CourseItemPopular
import com.ss.android.business.courses.PopularCourseFragment
import com.ss.commonbusiness.context.track.ImpressionHelper
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.TrackEvent
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO.EIAlbumInfo

/** The popular courses replace the strip's cards. */
class PopularUpdateObserver(private val fragment: PopularCourseFragment) : Observer<List<EIAlbumInfo>> {
    override fun onChanged(value: List<EIAlbumInfo>) {
        fragment.items = ArrayList(value.map { CourseItemPopular(it) })
        fragment.updateView()
    }
}

/** A popular card shown logs its album, 1-based rank and the popular scene. */
class ImpressionCallback(private val fragment: PopularCourseFragment) : ImpressionHelper.ImpressionCallback<CourseItemPopular> {
    override fun onImpression(item: CourseItemPopular, position: Int) {
        val handler = fragment.activity as? ITrackHandler ?: return
        val event = TrackEvent.create("album_impression")
        event.params.put("album_id", item.albumInfo.iD.toString())
        event.params.put("scene", "popular")
        event.params.put("rank", position + 1)
        EventLogger.trackEvent(handler, event)
    }

    override fun onImpressionWithDuration(item: CourseItemPopular, position: Int, durationMs: Long) {
    }
}
