/*
 * Reacts to RPC responses reporting an expired session (error code 2) while a user is logged in.
 * It logs a tracking event with request, user and page details. Then it forces a logout, reroutes
 * to the home page and shows one of two toasts. Which toast appears depends on whether account
 * user info was already missing when the expiry was seen.
 */
package com.ss.android.business.sdk.rpc

import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.welsato.h.comm_base.proto.PB_Base
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.extension.toStringRes
import com.ss.android.service.account.AccountServiceProxy
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.EventTracker as TrackEventsProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lifecycle3.ActivityStackManager
import logging.Logger
import network.NetworkRequest
import network.NetworkResponse
import router.SchemeRouter
import app.toast.ToastManager

class AccountExpireHandler : RpcHandler() {
    override fun handleResult(response: PB_Base.BaseResp?, result: NetworkResponse, request: NetworkRequest) {
        // error code 2 marks an expired session
        if (response?.error?.code != 2) {
            return
        }
        //do not redirect when logged out
        if (!AccountServiceProxy.isLogin){
            return
        }
        // A new MainScope is created for each expired response.
        MainScope().safeLaunch {
            safeRun({
                LogParams().also { params ->
                    params.put("url", request.url)
                    params.put("log_id", response?.logId)
                    params.put("error_message", response?.error?.eMessage)
                    params.put("uid", AccountProvider.userInfo?.userId)
                    params.put("user_name", AccountProvider.userInfo?.nickName)
                    // Page name is null unless the top activity is a BaseActivity.
                    params.put("page", (ActivityStackManager.getTopActivity() as? BaseActivity)?.currentPageInfo?.pageName)
                    TrackEventsProxy.logEventWithParams("dev_account_expired", params, true)
                }
            }, null)
            // Captured before logOut runs, so the toast choice reflects the state at expiry rather
            // than after the logout.
            val ehiUserInfoIsNull = AccountProvider.userInfo==null
            AccountServiceProxy.logOut(true) {
                SchemeRouter.buildRoute(BaseApplication.getInstance(), "exampleapp://homePage").open()
                launch(Dispatchers.Main) {
                    // The toast is delayed 100 ms after opening the home route.
                    delay(100L)
                    if(ehiUserInfoIsNull){
                        ToastManager.ToastBuilderFactory.create().showUnlessShowing(R.string.common_deletion_relaim_toast.toStringRes())
                    }else {
                        ToastManager.ToastBuilderFactory.create().showUnlessShowing(R.string.account_info_error.toStringRes())
                    }
                }
            }
            // Written after logOut is called, without waiting for its callback.
            Logger.d(this::class.java.name,"err session expired value due to logout")
        }
    }
}
