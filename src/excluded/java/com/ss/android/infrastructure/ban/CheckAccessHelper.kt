package com.ss.android.infrastructure.ban

import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.lifecycle3.ActivityStackManager
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user.proto.PB_User
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import router.RouteRequest
import router.SchemeRouter
import router.SmartRouterInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import com.ss.android.business.main.MainActivity
import logging.Logger

/**
 * Runs the account access check, allowing up to three attempts until one succeeds.
 */
class CheckAccessHelper {
    var retryCount = 0
    var requestSuccess = false
    /**
     * Used by CheckAccessDeviceIdListener to wait for internet over Wi-Fi or cellular when
     * offline.
     */
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    fun checkAccessIfNeed() {
        Logger.d("BAN", "call checkAccessIfNeed, requestSuccess: ${requestSuccess}, retryCount: ${retryCount}")
        // Allows three attempts (retryCount 0, 1, 2); NetworkAvailabilityCallback resets the
        // count, and after a success this does nothing.
        if (!requestSuccess && retryCount < 3) {
            // Counted before the delayed request goes out, so calls made while one is pending
            // still use up attempts.
            retryCount++

            ExtensionUtils.launchSafely(
                scope = CoroutineScope(Dispatchers.IO),
                block = {
                    // 延迟一秒后再请求
                    delay(1000)
                    Pb_I_Service.checkAccessAsync(
                        PB_User.CheckAccessReq(),
                        CheckAccessCallback(this@CheckAccessHelper)
                    )
                }
            )
        }
    }

    object BanPageNavigator {
        /**
         * The extras come from the companion fields, so set them before calling.
         */
        fun openBanPage() {
            Logger.d("BAN", "call openBanPage")
            val routerRequest =
                SchemeRouter.buildRoute(BaseApplication.getAppContext(), "pribelor://ban_page")
            routerRequest.intent.putExtra("title", banTitle)
            routerRequest.intent.putExtra("content", banContent)
            routerRequest.intent.putExtra("isExportable", isExportable)
            routerRequest.open()
        }
    }

    /**
     * Process-wide state shared by every helper instance and the interceptor.
     */
    companion object {
        // 当前异常状态
        var shouldShowBan = false
        var banTitle = ""
        var banContent = ""
        var isExportable = true

        val banInterceptor: SmartRouterInterceptor = BanPostLoginInterceptor
    }

    private object BanPostLoginInterceptor : SmartRouterInterceptor {
        /**
         * While banned, every route is intercepted except the ban page and the debug page, so
         * those stay reachable.
         */
        override fun matches(request: RouteRequest): Boolean {
            return shouldShowBan
                    && request.url != "pribelor://ban_page"
                    && request.url != "pribelor://debug_page"
        }

        override fun intercept(context: Context, request: RouteRequest): Boolean {
            val activities = ActivityStackManager.activityStack
            var hasMainActivity = false
            for (obj in activities) {
                if (obj is MainActivity) {
                    hasMainActivity = true
                    break
                }
            }
            if (hasMainActivity) {
                Logger.d("BAN", "has main activity, open ban page")
                BanPageNavigator.openBanPage()
                return true
            } else {
                Logger.d("BAN", "no main page, show ban dialog")
                request.intent.putExtra("show_ban_dialog", true)
                return false
            }
        }
    }
}
