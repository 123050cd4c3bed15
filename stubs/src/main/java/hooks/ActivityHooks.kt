// Stand-in for the life-cycle hook SDK's hooks.ActivityHooks (outside SDK, served by no registry).
// The hooked activities call it first in each life-cycle method; its instrumentation is the SDK's own
// and is not rebuilt: each hook does nothing.
package hooks

import android.app.Activity
import android.os.Bundle

object ActivityHooks {
    @JvmStatic
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {}

    @JvmStatic
    fun onStart(activity: Activity) {}

    @JvmStatic
    fun onResume(activity: Activity) {}

    @JvmStatic
    fun onPause(activity: Activity) {}

    @JvmStatic
    fun onStop(activity: Activity) {}

    @JvmStatic
    fun onDestroy(activity: Activity) {}
}
