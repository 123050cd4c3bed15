package baseactivity

import hybrid2.ActivityResultListener

/**
 * A screen that hands the results of the activities it starts on to the routers added to it, as
 * the sign-in flows need for the platform sign-in screens they open.
 */
interface IBaseActivity {
    fun addActivityResultRouter(listener: ActivityResultListener)
}
