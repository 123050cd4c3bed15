package pageinfo

import android.app.Activity
import com.ss.commonbusiness.context.track.PageTrackable
import flutter.service.FlutterServiceDelegate
import spark.bridge.iPageInfo
import spark.bridge.pageName

/**
 * Page lookups for an activity: its trackable page info, and the page tag the popup queues are
 * keyed by ("home" for the main activity, else the page name without its "_page" suffix, so the
 * camera's "take_photo_page" is "take_photo").
 */
object ActivityIPageInfo {
    fun getIPageInfo(activity: Activity): PageTrackable? = activity.iPageInfo

    fun getPageTag(activity: Activity): String? =
        if (FlutterServiceDelegate.isMainActivity(activity)) FlutterServiceDelegate.getMainTag()
        else activity.pageName?.removeSuffix("_page")
}
