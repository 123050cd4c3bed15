package activity.context

import app.lifecycle3.ActivityStackManager
import com.ss.android.common.utility.context.ActivityResult
import router.RouteBuilder
import spark.bridge.extendedHandler

object IntentContextResolver {
    /**
     * Returns null when the route table has no page for the route, no valid top activity, the top activity is finishing,
     * or it has no extended handler. Otherwise it launches the route's intent from the top
     * activity and suspends until the activity result comes back.
     */
    @JvmStatic
    suspend fun resolveContext(routeBuilder: RouteBuilder, requestCode: Int): ActivityResult? {
        val intent = routeBuilder.build() ?: return null
        val topActivity = ActivityStackManager.getTopValidActivity() ?: return null
        if (topActivity.isFinishing) {
            return null
        }
        val extendedHandler = topActivity.extendedHandler ?: return null
        return extendedHandler.startActivityForResultSuspend(intent, requestCode)
    }
}
