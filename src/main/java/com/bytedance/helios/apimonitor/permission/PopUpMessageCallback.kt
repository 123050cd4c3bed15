/*
 * Handles the delayed pop-up message by marking the activity's state as having shown a pop-up and
 * notifying listeners. Returning true ends handling, and runCatching swallows failures such as a
 * failed Activity cast.
 */
package com.bytedance.helios.apimonitor.permission

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.bytedance.bpea.transmit.hook.HandlerHook

class PopUpMessageCallback: Handler.Callback{
    override fun handleMessage(msg: Message): Boolean {
        runCatching {
            val activity = HandlerHook.getMessageObj(msg.obj) as Activity
            PermissionPopUpService.getOrCreateState(activity).markPermissionHasPopUp()
            PermissionPopUpService.notifyPopUpShown(activity)
        }
        return true
    }
}
