/*
 * Records each resumed activity's class name in the shared recent-events log, skipping the resume
 * when that class name matches the one recorded last.
 */
package app.debug

import android.app.Activity
import app.lifecycle.ActivityLifecycleAdapter
import com.bytedance.helios.common.utils.FixSizeLinkedList

class ActivityResumeTracker : ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        val name = activity.javaClass.getName()
        if (name != EventLog.lastProcess) {
            EventLog.lastProcess = name
            val recentEvents: FixSizeLinkedList<String>? = EventLog.recentEvents
            recentEvents?.offer("$name")
        }
    }
}
