/*
 * Callable that asks the Flutter service to show the tiangongWindow home pop. Once the pop is
 * shown, the floating popup is displayed over the activity's decor view and registered on the
 * default EventBus, and PopupDismissListener later unregisters it. The end result is passed,
 * together with the task, to the finish callback.
 */
package com.ss.android.business.pop

import com.ss.android.business.main.ActivityPopup
import com.ss.android.common.utility.extension.showPopup
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import com.fenrozo.common.popqueue.base.PopItem
import org.greenrobot.eventbus.EventBus
import flutter.service.FlutterServiceDelegate
import popuptask.PopupTask

internal class TiangongViewUtilsShowAction(
    private val homeFragment: BaseFragment,
    private val popupWindow: ActivityPopup,
    private val activity: BaseActivity,
    private val popupFinishCallback: (popItem: PopItem, success: Boolean) -> Unit,
    private val task: PopupTask,
) : () -> Unit {
    override fun invoke() {
        FlutterServiceDelegate.showHomePop(
            popName = "tiangongWindow",
            homeFragment = homeFragment,
            onShowPop = {
                popupWindow.showPopup(activity, activity.window.decorView)
                EventBus.getDefault().register(popupWindow)
            },
            onEndPop = { success -> popupFinishCallback.invoke(task, success) },
        )
    }
}
