/*
 * Handles the reply to a close-classroom request by undoing what doExitCourse set up. On success
 * and on error alike, it hides the global loading indicator on the main thread and dismisses the
 * confirm dialog it was built with. The response is never read, so both outcomes look the same to
 * the user.
 */
package com.pribelor.business.live

import com.bytedance.rpc.RpcException
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.CloseTutorProRoomResp
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadExecutor
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.bytedance.rpc.callback.RpcCallback
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog

class CloseRoomCallback(val dialog: ConfirmDialog) :
    RpcCallback<CloseTutorProRoomResp> {
    override fun onSuccess(resp: CloseTutorProRoomResp?) {
        // GlobalLoadingHelper.dismiss is posted to the main thread, through the top window's view or
        // MainThreadExecutor when no valid activity exists.
        val v = ActivityStack.getTopActivityNotFinishing()?.window?.decorView
        if (v == null) {
            MainThreadExecutor.post { GlobalLoadingHelper.dismiss() }
        } else {
            v.post { GlobalLoadingHelper.dismiss() }
        }
        dialog.dismiss()
    }

    /**
     * Failure runs the same cleanup, so the loading indicator never stays up once the request
     * ends.
     */
    override fun onError(error: RpcException) {
        val v = ActivityStack.getTopActivityNotFinishing()?.window?.decorView
        if (v == null) {
            MainThreadExecutor.post { GlobalLoadingHelper.dismiss() }
        } else {
            v.post { GlobalLoadingHelper.dismiss() }
        }
        dialog.dismiss()
    }
}
