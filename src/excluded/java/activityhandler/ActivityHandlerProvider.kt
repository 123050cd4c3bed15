package activityhandler

import android.app.Activity
import com.ss.android.common.utility.context.SuspendActivityLauncher
import spark.bridge.extendedHandler

/**
 * The launcher that starts activities for results and asks permissions on behalf of [Activity]
 * pages (a save-image action asks the storage permission through it).
 */
object ActivityHandlerProvider {
    fun provide(activity: Activity): SuspendActivityLauncher = requireNotNull(activity.extendedHandler)
}
