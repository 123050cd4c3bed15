/*
 * Handles the reply to an equity package claim. It picks a toast text and style from the reply,
 * refreshes equity, and then either queues the toast for the expected page or shows it at once.
 * The waiting continuation is resumed through resumeSafely on both success and error, so the
 * suspended caller always goes on. On error no toast is shown and equity is not refreshed.
 */
package com.ss.android.business.account.utils

import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_activity.proto.PB_EI_Activity
import com.ss.android.common.utility.extension.getResString
import com.ss.android.ui_standard.floattoast.EHIPendingFloatToast
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import kotlin.coroutines.Continuation
import app.lifecycle3.ActivityStackManager
import logging.Logger
import response.isSuccess
import com.bytedance.rpc.callback.RpcCallback
import app.toast.ToastManager

class ClaimEquityPkgCallback(private val expectedPageName: String, private val continuation: Continuation<Unit>) :
    RpcCallback<PB_EI_Activity.ParticipateCommonActivityResp> {

    override fun onSuccess(resultObj: PB_EI_Activity.ParticipateCommonActivityResp?) {
        Logger.d("ChangeAccountHintUtil", "[claimEquityPkgPlus][onSuccess] $expectedPageName ${(ActivityStackManager.getTopValidActivity() as? BaseActivity)?.currentPageInfo?.pageName}")

        val isSuccess = resultObj?.baseResp?.isSuccess() == true
        val (toastContent: String?, toastStyle: ToastStyle) = if (isSuccess) {
            getResString(R.string.equity_pkg_plus_claim_success) to ToastStyle.POSITIVE
        } else {
            // A failed reply maps certain error codes to local strings. Any other code, or a
            // missing error, falls back to the server's eMessage, which may be null.
            val errorMsg = when (resultObj?.baseResp?.error?.code) {
                100000402 -> getResString(R.string.client_please_log_in_first)
                102010007, 103000008 -> getResString(R.string.equity_pkg_plus_claim_before)
                102020005 -> getResString(R.string.toast_you_are_already_plus)
                else -> {
                    resultObj?.baseResp?.error?.eMessage
                }
            }
            // A non-null message uses NAVIGATE style. A null one yields (null, COMMON), and the
            // null text then skips the toast entirely.
            errorMsg?.let {
                it to ToastStyle.NAVIGATE
            } ?: (null to ToastStyle.COMMON)
        }
        // This runs on every onSuccess, whether the claim worked or not, and before any toast.
        EquityProvider.refreshEquity(false, 3)

        if (toastContent != null) {
            val topActivity = ActivityStackManager.getTopValidActivity() as? BaseActivity
            // If the top activity is the expected page, the toast is stored as pending in
            // EHIPendingFloatToast. Otherwise it is shown right away by style.
            if (topActivity?.currentPageInfo?.pageName == expectedPageName) {
                EHIPendingFloatToast.setPendingToast(toastContent, toastStyle)
            } else {
                when (toastStyle) {
                    ToastStyle.COMMON -> ToastManager.showCommon(ToastManager.ToastBuilderFactory.create(), toastContent)
                    ToastStyle.POSITIVE -> ToastManager.showPositive(ToastManager.ToastBuilderFactory.create(), toastContent)
                    ToastStyle.NAVIGATE -> ToastManager.showUnlessShowing(ToastManager.ToastBuilderFactory.create(), toastContent)
                }
            }
        }
        continuation.resumeSafely(Unit)
    }

    override fun onError(error: RpcException) {
        continuation.resumeSafely(Unit)
    }
}
