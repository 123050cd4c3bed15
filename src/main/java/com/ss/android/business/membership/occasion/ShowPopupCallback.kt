/*
 * Shows the rating dialog once the pop queue confirms it; the class is used as a function value
 * that takes the confirm check. RateManager.showDialog decides whether a dialog appears. If it
 * refuses, the queued entry is dismissed and the task finishes without a popup; if a dialog is
 * shown, the show is recorded for the scene.
 */
package com.ss.android.business.membership.occasion

import com.fenrozo.common.popqueue.base.PopItem
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import com.ss.commonbusiness.feedback.rate.RateManager
import occasion.OccasionLogger

internal data class ShowPopupCallback(
  private val occasionName: String,
  private val popCount: Int,
  private val pageTag: String,
  private val attempt: OccasionTaskAttempt?,
  private val popupFinishCallback: (PopItem, Boolean) -> Unit,
  private val task: OccasionPriorityTask,
  private val scene: String,
  private val executionGuard: TakePhotoExecutionGuard?,
) : (() -> Boolean) -> Unit {
  override fun invoke(confirmShow: () -> Boolean) {
    // Nothing is shown unless the queue confirms first.
    if (!confirmShow()) return
    // The lambda passed here dismisses the queued entry and finishes the task with false whenever
    // RateManager invokes it.
    val rateShown = RateManager.showDialog(popCount, occasionName, {
      EhiSimplePopManager.dismissPop(pageTag, occasionName)
      popupFinishCallback(task, false)
    }, false)
    OccasionLogger.log("OccasionTaskFactory", "show rate $rateShown")
    if (!rateShown) {
      EhiSimplePopManager.dismissPop(pageTag, occasionName)
      // With an attempt, finishWithoutPopup also tells the guard rate_show_rejected; without an
      // attempt only the finish callback runs.
      if (attempt != null) {
        OccasionTaskFactory.finishWithoutPopup(attempt, popupFinishCallback, task, executionGuard, "rate_show_rejected")
      } else {
        popupFinishCallback(task, false)
      }
      return
    }
    // A shown dialog is recorded. The task then still finishes with false.
    OccasionDataManager.recordShowPop(scene, occasionName)
    popupFinishCallback(task, false)
  }
}
