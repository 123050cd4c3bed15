package com.pribelor.business.live

import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.CancelTutorProResp
import edu.core.base.common.utils.activity.ActivityStack
import edu.core.base.common.utils.thread.MainThreadExecutor
import edu.core.base.success
import edu.core.base.ui.loading.LoadingHelper
import edu.core.base.ui.toast.widget.TeaToast
import edu.platform.rpc.callback.IRpcCallback
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog

/**
 * Ends the exit-match flow: loading and dialog always close, and only a successful cancel shows a
 * toast.
 */
class CancelMatchCallback(val dialog: ConfirmDialog) :
    IRpcCallback<CancelTutorProResp?> {
    override fun onSuccess(resp: CancelTutorProResp?) {
        val v = ActivityStack.getValidTopActivity()?.window?.decorView
        if (v == null) {
            MainThreadExecutor.post { LoadingHelper.dismiss() }
        } else {
            v.post { LoadingHelper.dismiss() }
        }
        dialog.dismiss()
        // A failed or null response closes the dialog without a toast.
        if ((resp?.baseResp.success())) {
            TeaToast.make().show(
                dialog.context.getString(
                    R.string.tutor_pro_exit_toast
                )
            )
        }
    }

    /**
     * On an RPC error the dialog closes with no message to the user.
     */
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
