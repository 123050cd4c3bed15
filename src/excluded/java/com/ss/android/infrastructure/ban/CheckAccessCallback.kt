package com.ss.android.infrastructure.ban

import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.welsato.h.user.proto.PB_User
import com.bytedance.rpc.callback.RpcCallback
import logging.Logger

class CheckAccessCallback(private val helper: CheckAccessHelper) :
    RpcCallback<PB_User.CheckAccessResp> {
    override fun onFailure(error: RpcException) {
        Logger.d("BAN", "checkAccess onFailure, error: ${error.code}, ${error.message}")
        // Error code 390141201 stops retrying; any other failure uses another attempt.
        if (error.code != 390141201) {
            helper.checkAccessIfNeed()
        }
    }

    override fun onSuccess(checkAccessResp: PB_User.CheckAccessResp?) {
        // Null counts as a failed request.
        val resp = checkAccessResp
        val baseResp = resp?.baseResp
        if (resp == null || baseResp == null || !ResponseChecker.isSuccess(baseResp)) {
            Logger.d("BAN", "checkAccess onSuccess 2")
            helper.checkAccessIfNeed() // 接口请求失败，重试
        } else {
            // Once set, later checkAccessIfNeed calls do nothing, even after a retry reset.
            helper.requestSuccess = true
            helper.retryCount = 0
            Logger.d("BAN", "checkAccess onSuccess 1")
            CheckAccessHelper.isExportable = resp.isExportable

            if (resp.isShow) {
                // Stored before navigating because openBanPage reads the title and content from
                // these fields.
                CheckAccessHelper.shouldShowBan = true
                CheckAccessHelper.banTitle = resp.title ?: ""
                CheckAccessHelper.banContent = resp.text ?: ""

                // 跳转到封禁页
                CheckAccessHelper.BanPageNavigator.openBanPage()
            }
        }
    }

}
