/*
 * Dismiss handler for the floating popup. It runs the end runnable and unregisters the popup from
 * the default EventBus that TiangongViewUtilsShowAction registered it on. It then hides the
 * tiangongWindow home pop.
 */
package com.ss.android.business.pop

import android.widget.PopupWindow
import com.ss.android.business.main.ActivityPopup
import org.greenrobot.eventbus.EventBus
import flutter.service.FlutterServiceDelegate

class PopupDismissListener(
    private val dismissRunnable: PopEndRunnable,
    private val popupWindow: ActivityPopup,
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        dismissRunnable.run()
        EventBus.getDefault().unregister(popupWindow)
        FlutterServiceDelegate.hideHomePop("tiangongWindow")
    }
}
