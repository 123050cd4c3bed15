package app.base.common.helper

import android.app.Activity
import app.core.main.widget.dialog.helper.DialogHelper
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEvent

/**
 * Shows a string resource through the page's dialog helper (the list page's removal results), and
 * creates the change-tutor confirmation's track event.
 */
object FragmentViewModelBridge {
    @Suppress("UNUSED_PARAMETER")
    fun showString(activity: Activity?, resId: Int, description: String, dialog: DialogHelper?, icon: Any?, flags: Int) {
        if (activity == null) return
        dialog?.show(activity.getString(resId))
    }

    /** The event named [name]; the caller adds [params] to it. The other arguments are names only. */
    @Suppress("UNUSED_PARAMETER")
    fun createEvent(name: String, receiverName: String, params: LogParams, paramsName: String, eventName: String): TrackEvent =
        TrackEvent.create(name)
}
