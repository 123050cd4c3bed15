package common.tutor.live.window.floating

import android.app.Activity
import com.pribelor.business.live.float_.TutorFloatWindow
import com.ss.android.common.utility.lifecycle.ActivityStack

/** Moves the floating window onto the page in front whenever a page opens or closes. */
class FloatRefreshRunnable(private val window: TutorFloatWindow) :
    Runnable, ActivityStack.OnActivityStackChangedListener {

    override fun run() {
        ActivityStack.getTopActivityNotFinishing()?.let { window.show(it) }
    }

    override fun onStackAdded() = run()

    override fun onStackRemoved(removedActivity: Activity) = run()
}
