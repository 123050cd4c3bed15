/*
 * After a 200 ms pause, opens the jump URL of a clicked question wrapper and then reports an enter
 * event that carries the item id and a task step. History items that are not
 * HistoryQuestionWrapper do nothing.
 */
package com.ss.android.business.takephoto.view

import com.pribelor.commonbusiness.history.HistoryItem
import com.pribelor.commonbusiness.history.HistoryQuestionWrapper
import com.welsato.common.track.TrackHandler
import com.welsato.common.track.TrackUtils
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.delay
import router.Router

suspend fun trackHistoryItemClick(data: HistoryItem, trackHandler: TrackHandler) {
    // Suspends the caller, so this must be called from a coroutine.
    delay(200)
    if (data is HistoryQuestionWrapper) {
        Router.buildRoute(BaseApplication.getApp(), data.jumpUrl).open()
        val status = data.statusFormat?.statusType
        // Status 2, 3 and 4 map to matching, solving and finish; a null or any other status sends
        // an empty task_step.
        val taskStep = when (status) {
            2 -> "matching"
            3 -> "solving"
            4 -> "finish"
            else -> ""
        }

        TrackUtils.track(
            trackHandler,
            eventParams = mapOf(
                "item_type" to "tutor_solving_list_popup",
                "button_type" to "enter",
                "question_id" to data.itemId.toString(),
                "task_step" to taskStep
            ))
    }
}
