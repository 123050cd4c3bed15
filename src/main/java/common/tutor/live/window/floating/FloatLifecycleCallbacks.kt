package common.tutor.live.window.floating

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.pribelor.business.live.float_.TutorFloatWindow

/** Shows the floating window again for each page that comes to the front (or hides it there). */
class FloatLifecycleCallbacks(private val window: TutorFloatWindow) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = window.show(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
