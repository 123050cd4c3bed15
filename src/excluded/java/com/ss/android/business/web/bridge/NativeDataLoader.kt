/*
 * Once the device id is available, collects device, app, account, locale and screen details into
 * one JSON object and returns it to the page as a success result. The deviceId argument is not
 * used, and the id is read from the application's app info instead. All lookups run in a
 * background coroutine, so the page gets the reply only after onDeviceIdGet has returned.
 */
package com.ss.android.business.web.bridge

import app.core.base.config.property.utils.PropertiesUtils
import app.core.base.fetchOdinId
import logging.AppLogger
import app.core.base.service.account.AccountService
import app.core.base.service.web.WebRouterService
import app.platform.service.manager.ServiceManager
import app.platform.ui.util.ScreenUtils
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ThreadManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class NativeDataLoader(private val key: String, private val bridgeContext: IBridgeContext) : AppLogDeviceInfoHelper.DeviceIdCallback {
    override fun onDeviceIdGet(deviceId: String) {
        // GlobalScope is not tied to any lifecycle, so the work goes on even if the page closes
        // before it finishes.
        GlobalScope.launch(ThreadManager.backgroundDispatcher()) {
            AppLogger.i("CommonJsBridgeEvent", "getNativeData,key = $key")
            val userService = ServiceManager.getService(AccountService::class.java)
            val webRouterService = ServiceManager.getService(WebRouterService::class.java)
            val region = webRouterService.region
            // The height is read in pixels and then converted to dp before it is sent.
            val statusBarHeight = ScreenUtils.getStatusBarHeight(BaseApplication.instance).let { ScreenUtils.pxToDp(BaseApplication.instance, it) }
            val odin = fetchOdinId()

            val result = JSONObject()
            // A missing value falls back to an empty string, so the key is always present for the
            // page.
            result.put("device_id", BaseApplication.instance.appInfo.deviceId ?: "")
            result.put("session_id", TeaAgent.getSessionKey())
            result.put("app_name", BaseApplication.instance.appInfo.appName)
            result.put("iid", AppLog.getInstallId())
            result.put("channel", PropertiesUtils.inst(BaseApplication.instance).getString("meta_channel", ""))
            result.put("aid", BaseApplication.instance.appInfo.aid)
            val userInfo = userService.userInfo
            // When no user is signed in, userInfo is null and uid becomes an empty string instead
            // of being left out.
            result.put("uid", userInfo?.userId?.toString() ?: "")
            result.put("odin_id", odin ?: "")
            result.put("appkey", "YOUR_APP_KEY")
            result.put("lang", webRouterService.languageTag)
            result.put("region", region)
            // The same version name is sent under two keys, appVersion and version_name.
            result.put("appVersion", BaseApplication.instance.appInfo.versionName)
            result.put("version_name", BaseApplication.instance.appInfo.versionName)
            result.put("statusBarHeight", statusBarHeight)
            bridgeContext.callback(BridgeResult.createSuccessResult(result))
        }
    }
}
