/*
 * Handles a failure by reporting the task to the finish callback as not shown. It then clears this
 * occasion's popups for the page and logs the event. The throwable itself is never read, so a null
 * error takes the same path.
 */
package com.ss.android.business.membership.occasion

import com.fenrozo.common.popqueue.base.PopItem
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import occasion.OccasionLogger

class ShowSparkFullErrorCallback(
    popupFinishCallback: (PopItem, Boolean) -> Unit,
    task: OccasionPriorityTask,
    pageTag: String,
    occasionName: String
) : (Throwable?) -> Unit {


    private val popupFinishCallback: (PopItem, Boolean) -> Unit = popupFinishCallback
    private val task: OccasionPriorityTask = task
    private val pageTag: String = pageTag
    private val occasionName: String = occasionName

    override fun invoke(e: Throwable?) {
        // The task is passed as the PopItem, with false meaning it did not show.
        popupFinishCallback(this.task, false)
        EhiSimplePopManager.clearPopups(pageTag, occasionName)
        OccasionLogger.log("OccasionTaskFactory", "get page " + occasionName + " callback")
    }
}
