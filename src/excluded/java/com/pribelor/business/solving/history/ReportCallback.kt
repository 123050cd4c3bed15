/*
 * Handles the reply to a batch question-event report: a failure shows an unstable-connection toast
 * and a success runs the supplied callback.
 */
package com.pribelor.business.solving.history

import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.extension.ResourceExtKt
import com.bytedance.rpc.callback.RpcCallback
import app.toast.ToastManager

class ReportCallback(private val callback: () -> Unit) : RpcCallback<PB_QUESTION.BatchReportQuestionEventResp> {
  override fun onFailure(error: RpcException) {
    ToastManager.show(ToastManager.Options.create(), ResourceExtKt.getString(R.string.gauth_tutor_connection_unstable))
  }

  /**
   * The response body is never read, so a null response still runs the callback.
   */
  override fun onSuccess(t: PB_QUESTION.BatchReportQuestionEventResp?) {
    callback()
  }
}
