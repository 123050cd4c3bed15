/*
 * Once a device id is available, builds a JSON object of device, account, app, locale, screen and
 * debug-environment values and returns it to the web page as a bridge success result. The key is
 * used only for logging. The deviceId argument is not read when the fields are filled, and every
 * value is gathered fresh on each call. Service lookups, data collection and the callback all run
 * inside one coroutine on the default dispatcher.
 */
package com.ss.android.business.web.bridge

import android.os.Build
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.LocaleUtil
import com.ss.android.common.utility.extension.launchCoroutine
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.account.AccountService
import com.ss.android.service.debug.IDebugService
import com.ss.common.ehiaccount.provider.AccountProvider
import app.debug3.DebugSettings
import flutter.service.FlutterServiceDelegate
import logging.Logger
import app.servicelocator.ServiceLocator
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject

class NativeDataDeviceIdListener(val key: String, val bridgeContext: IBridgeContext) : AppLogDeviceInfoHelper.DeviceIdListener {
    override fun onDeviceIdGet(deviceId: String) {
        // The coroutine is launched in GlobalScope, so it is not cancelled together with any page
        // or activity.
        GlobalScope.launchCoroutine(ThreadManager.defaultDispatcher()) {
            Logger.i("CommonJsBridgeEvent", "getNativeData,key = $key")
            val accountService =
                ServiceLocator.loadFirst(AccountService::class.java, "com/ss/android/service/account/IAccountService")
            val debugService =
                ServiceLocator.loadFirst(
                    IDebugService::class.java,
                    "com/ss/android/service/debug/IDebugService"
                )
            val region = FlutterServiceDelegate.getRegion()
            // Status bar and app screen heights are converted from pixels to dp, so the page
            // receives density-independent numbers.
            val statusBarDpHeight = ScreenUtils.pxToDp(
                BaseApplication.instance,
                ScreenUtils.getStatusBarHeight(BaseApplication.instance)
            )
            val screenHeight =
                ScreenUtils.pxToDp(
                    BaseApplication.instance,
                    ScreenUtils.getAppScreenHeight()
                )
            val odinId = CommonJsbEvent.initOdinId()
            val data = JSONObject().apply {
                put("device_id", DebugSettings.getAppId())
                put("session_id", AccountProvider.getSessionId())
                put("app_name", BaseApplication.instance.getAppInfo().appName)
                put("iid", AppLog.getInstallId()) //SDK install_id
                put("channel", ChannelUtils.getChannel(BaseApplication.instance)) //Channel渠道
                put("aid", DebugSettings.getVersionCode()) //应用的AppId
                // A missing user or user id still writes the key, with an empty string as its
                // value.
                put("uid", accountService.getUserInfo()?.getUserId()?.toString() ?: "")  // UserId
                put("odin_id", odinId ?: "") // OdinId
                put("appkey", "ehi_overseas-android")
                put("lang", FlutterServiceDelegate.getLanguageTag())
                // app language, falling back to the system locale when none is set
                LanguageSwitchManager.getCurrentLanguageCode().takeIf { !it.isNullOrBlank() }?.also {
                    // Both keys carry the same code here. The locale fallback below sets only
                    // app_language, so user_language is absent when no app language is chosen.
                    put("app_language", it)
                    put("user_language", it)
                } ?: Locale.getDefault().let { locale ->
                    put("app_language", LocaleUtil.localeToLanguage(locale))
                }

                put("region", region)
                // appVersion and version_name are both filled from the same value.
                put("appVersion", DebugSettings.getAppName())
                put("version_name", DebugSettings.getAppName())
                // Android's JSONObject removes a key that is put with a null value, so user_name
                // is left out when there is no current user.
                put("user_name", AccountProvider.getCurrentUser()?.displayName)
                put("statusBarHeight", statusBarDpHeight)
                put("screenHeight", screenHeight)
                put("X-TT-ENV", debugService.getEnvHeader())
                // Debug flags are sent as 1 or 0 rather than as booleans.
                put("x-use-ppe", if (debugService.isPpeEnabled()) 1 else 0)
                put("x-use-boe", if (debugService.isBoeEnabled()) 1 else 0)
                put("device_type", Build.MODEL)
                put("device_platform", "android")
            }
            bridgeContext.callback(
                BridgeResult.createSuccessResult(
                    data
                )
            )
        }
    }
}
