/*
 * Runs when a floating material popup ends. It first reports the task to the finish callback as
 * successful. It then posts a pop_type_activities_end PopupEvent carrying the callback and the
 * task, with the material under "data" and the link runnable under "openUrl", so subscribers can
 * open the link.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import com.ss.android.business.tiangong.custom.FloatingMaterial
import org.greenrobot.eventbus.EventBus
import popup.PopupEvent
import popuptask.PopupTask

class PopEndRunnable(
    private val popupFinishCallback: (popItem: PopItem, success: Boolean) -> Unit,
    private val task: PopupTask,
    private val homePopupMaterial: FloatingMaterial,
    private val openUrlRunnable: OpenMaterialLinkRunnable,
) : Runnable {

    override fun run() {
        popupFinishCallback.invoke(task, true)
        EventBus.getDefault().post(
            PopupEvent(
                "pop_type_activities_end",
                popupFinishCallback, task,
                mapOf(
                    "data" to homePopupMaterial,
                    "openUrl" to openUrlRunnable
                )
            )
        )
    }
}
