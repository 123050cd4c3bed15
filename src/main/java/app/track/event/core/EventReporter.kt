package app.track.event.core

import android.app.Activity
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.IPage

/** The pay guide's show and click events, sent for the page the activity stands for. */
object EventReporter {
    private fun pageOf(activity: Activity) = (activity as? IPage)?.getCurrentPageInfo()?.pageName

    fun logShow(activity: Activity, itemType: String) =
        CommonEventTracker.logItemShow(page = pageOf(activity), itemType = itemType)

    fun logClick(activity: Activity, buttonType: String, params: Map<String, Any?>) =
        CommonEventTracker.logClickButton(page = pageOf(activity), buttonType = buttonType, extra = params)

    fun logClickResult(activity: Activity, buttonType: String, params: HashMap<String, Any?>) =
        CommonEventTracker.logClickResult(page = pageOf(activity), buttonType = buttonType, extra = params)
}
