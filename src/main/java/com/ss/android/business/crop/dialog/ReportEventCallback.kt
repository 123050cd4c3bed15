/*
 * Receives the result of a user-event report call. A failure is only logged under the dialog's
 * tag, and a success is ignored.
 */
package com.ss.android.business.crop.dialog

import com.bytedance.rpc.RpcException
import com.welsato.h.user.proto.PB_User
import logging.Logger
import com.bytedance.rpc.callback.RpcCallback

class ReportEventCallback : RpcCallback<PB_User.ReportUserEventResp> {

  override fun onFailure(error: RpcException) {
    Logger.e(
      "GradeCollectionDialog",
      "error: reportUserEven COLLECTION_GRADE_POPUP fail"
    )
  }

  override fun onSuccess(t: PB_User.ReportUserEventResp?) {
  }
}
