/*
 * Handles the reply to a cancel-match request. Both outcomes hide the global loading indicator on
 * the main thread and dismiss the dialog passed in. The hide is posted through the top unfinished
 * activity's decor view, or through MainThreadExecutor when there is none. Only onSuccess can also
 * show an exit toast.
 */
package com.pribelor.business.live

import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.CancelTutorProResp
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadExecutor
import network.isSuccess
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import app.toast.ToastManager
import com.bytedance.rpc.callback.RpcCallback
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog

class CancelMatchCallback(val dialog: ConfirmDialog) :
    RpcCallback<CancelTutorProResp?> {
    override fun onSuccess(resp: CancelTutorProResp?) {
        val v = ActivityStack.getTopActivityNotFinishing()?.window?.decorView
        if (v == null) {
            MainThreadExecutor.post { GlobalLoadingHelper.dismiss() }
        } else {
            v.post { GlobalLoadingHelper.dismiss() }
        }
        dialog.dismiss()
        // With a null resp, or a base response that isSuccess() rejects, the dialog still closes
        // but no toast appears.
        if ((resp?.baseResp.isSuccess())) {
            ToastManager.builder().showCommon(
                dialog.context.getString(
                    R.string.tutor_pro_exit_toast
                )
            )
        }
    }

    /**
     * Errors get only the shared cleanup, with no toast.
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
