package com.pribelor.business.live

import com.bytedance.rpc.RpcException
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.CloseTutorProRoomResp
import edu.core.base.common.utils.activity.ActivityStack
import edu.core.base.common.utils.thread.MainThreadExecutor
import edu.core.base.ui.loading.LoadingHelper
import edu.platform.rpc.callback.IRpcCallback
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog

/**
 * Ends the exit-class flow: loading and dialog close whatever the outcome, and the response is not
 * checked.
 */
class CloseRoomCallback(val dialog: ConfirmDialog) :
    IRpcCallback<CloseTutorProRoomResp> {
    override fun onSuccess(resp: CloseTutorProRoomResp?) {
        // LoadingHelper.dismiss is posted to the main thread, through the top window's view or
        // MainThreadExecutor when no valid activity exists.
        val v = ActivityStack.getValidTopActivity()?.window?.decorView
        if (v == null) {
            MainThreadExecutor.post { LoadingHelper.dismiss() }
        } else {
            v.post { LoadingHelper.dismiss() }
        }
        dialog.dismiss()
    }

    override fun onError(error: RpcException) {
        val v = ActivityStack.getValidTopActivity()?.window?.decorView
        if (v == null) {
            MainThreadExecutor.post { LoadingHelper.dismiss() }
        } else {
            v.post { LoadingHelper.dismiss() }
        }
        dialog.dismiss()
    }
}
