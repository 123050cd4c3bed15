/*
 * A PopupTask whose key is built from its constructor number (for example, 3 gives
 * "occasion_priority_3_task") and which remembers the page tag of its last successful match.
 */
package com.ss.android.business.membership.occasion

import popuptask.PopupTask

class OccasionPriorityTask(
    i: Int
) : PopupTask(i) {

    var lastPageTag: String? = null
    val taskKey: String = "occasion_priority_" + i + "_task"

    override fun matches(
        trigger: String,
        pageTag: String,
        popupRecordList: List<String>?,
        shownTasks: List<String>
    ): Boolean {
        val result = super.matches(trigger, pageTag, popupRecordList, shownTasks)
        if (result) {
            this.lastPageTag = pageTag
        }
        return result
    }

    override fun getKey(): String {
        return taskKey
    }
}
