/*
 * Fires the occasion trigger for either the take-photo page or home. It then reports the popup
 * task finished with shown = true, whatever the trigger did.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import occasion.OccasionTriggerStore
import popuptask.PopupTask

suspend fun runOccasionPopup(
    isTakePhotoOccasionCheck: Boolean,
    pageTag: String,
    popupFinishCallback: (PopItem, Boolean) -> Unit,
    task: PopupTask,
) {
    if (isTakePhotoOccasionCheck) {
        OccasionTriggerStore.onTakePhotoOccasionTrigger(pageTag)
    } else {
        OccasionTriggerStore.onHomeOccasionTrigger()
    }
    popupFinishCallback(task, true)
}
