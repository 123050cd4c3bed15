/*
 * Sends a tutor speed-up request over RPC while a cancelable global loading indicator is shown,
 * then reports the outcome. A successful response runs the caller's callback and may show a dialog
 * that animates from tutorNumFrom to tutorNumTo. Failed responses and transport errors become
 * toasts.
 */
package com.pribelor.business.solving.machine.viewmodel

import androidx.lifecycle.ViewModel
import app.base.rpc.callback.RequestCallback
import app.common.util.ViewUtils
import app.rpc.client.base.api.RpcClient
import app.ui.standard.lifecycle.activity.util.ActivityUtils
import app.ui.standard.toast.view.Toaster
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.dialog.SpeedUpSuccessDialog
import com.welsato.h.question.proto.PB_QUESTION.SpeedupForTutorReq
import com.welsato.h.question.proto.PB_QUESTION.SpeedupForTutorResp
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.ehiaccount.provider.EquityProvider

class AskTutorBaseViewModel : ViewModel(){

    var speedUpTime: Long? = null


    fun speedUpForTutor(questionID: Long, solutionID: Long, onSpeedUpSuccess: (() -> Unit)?) {
        GlobalLoadingHelper.show(cancelable = true)
        val req = SpeedupForTutorReq().apply {
            this.questionID = questionID
            this.solutionID = solutionID
            // The timestamp is the client clock at the moment the request is built.
            this.timestampMs = System.currentTimeMillis()
        }
        val callback = object : RequestCallback{
            override fun onSuccess(result: Any?) {
                // Loading is dismissed and equity refreshed before the response is inspected, so
                // both happen whether the response reports success or failure.
                val res = result as SpeedupForTutorResp?
                GlobalLoadingHelper.dismiss()
                EquityProvider.refreshEquity()
                if(ViewUtils.isSuccess(res?.baseResp)) {
                    onSpeedUpSuccess?.invoke()
                    // Missing counts default to 0, which makes showSpeedUpSucceedAnim skip the
                    // dialog.
                    showSpeedUpSucceedAnim(res?.tutorSpeedUpInfo?.tutorNumFrom?.toInt() ?: 0, res?.tutorSpeedUpInfo?.tutorNumTo?.toInt() ?: 0)
                } else {
                    // This one error code gets the purchase-points message. Every other failed
                    // response gets the same connection message as onError.
                    if(res?.baseResp?.error?.code == 390120600) {
                        Toaster.make().show(ViewUtils.getString(R.string.purchase_points_something_wrong))
                    } else {
                        Toaster.make().show(ViewUtils.getString(R.string.gauth_tutor_connection_unstable))
                    }
                }
            }

            override fun onError(error: RpcException) {
                GlobalLoadingHelper.dismiss()
                Toaster.make().show(ViewUtils.getString(R.string.gauth_tutor_connection_unstable))
            }

        }
        RpcClient.getInstance().speedupForTutor(req, callback)
    }

    fun showSpeedUpSucceedAnim(numFrom: Int, numTo: Int) {
        // Either count being zero means no dialog; for example, from 3 to 0 shows nothing.
        if (numFrom == 0 || numTo == 0) {
            return
        }
        // The dialog is built on the UI thread against the current top activity. With no top
        // activity, nothing is shown and the block yields null.
        ViewUtils.runOnUiThread {
            ActivityUtils.getTopActivity()?.let {
                val dialog = SpeedUpSuccessDialog(it)
                dialog.show()
                dialog.playAnim(numFrom, numTo)
                return@runOnUiThread dialog
            }
            return@runOnUiThread null
        }
    }


}
