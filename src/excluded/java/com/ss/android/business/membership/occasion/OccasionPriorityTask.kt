package com.ss.android.business.membership.occasion

import popup.PopupRecord
import popup.PopupTask

class OccasionPriorityTask(
    i: Int
) : PopupTask(i) {

    var lastPageTag: String? = null
    /**
     * Derived from the constructor value, e.g. 3 gives "occasion_priority_3_task".
     */
    val taskKey: String = "occasion_priority_" + i + "_task"

    override fun canShow(
        trigger: String,
        pageTag: String,
        popupRecordList: List<PopupRecord?>?,
        shownTasks: List<PopupRecord>
    ): Boolean {
        // lastPageTag is set only when the check passes; a refusal keeps the previous page.
        val result = super.canShow(trigger, pageTag, popupRecordList, shownTasks)
        if (result) {
            this.lastPageTag = pageTag
        }
        return result
    }

    override fun getKey(): String {
        return taskKey
    }
}
