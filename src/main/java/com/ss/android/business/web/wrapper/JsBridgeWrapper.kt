/*
 * Gives the JS bridge SDK its setup through the BridgeService hooks. Setup registers the global
 * bridge and every event in BridgeEventNames.EVENT_NAMES with public access. It adds an auth
 * plugin backed by a URL authenticator and builds the eager and lazy configs.
 */
package com.ss.android.business.web.wrapper

import appinfo.AppInfo
import com.bytedance.sdk.bridge.BridgeConfig
import com.bytedance.sdk.bridge.BridgeLazyConfig
import com.bytedance.sdk.bridge.api.BridgeService
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.auth.JSBridgeAuthWebViewClientPlugin
import com.bytedance.sdk.bridge.js.plugin.JSBridgePluginManager
import com.ss.android.business.web.bridge.BridgeEventNames
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import logging.Logger

class JsBridgeWrapper : BridgeService  {

    override fun initBridgeSDK() {
        Logger.instance.i("web-JsBridgeWrapper", "initBridgeSDK")
        JsBridgeManager.registerJsGlobalBridge(CommonJsbEvent)
        // Plugins are enabled before the auth plugin is added to the web view client plugins.
        JSBridgePluginManager.setPluginEnable(true)
        // 添加鉴权插件
        JSBridgePluginManager.jsWebViewClientPlugins.add(JSBridgeAuthWebViewClientPlugin)
        JsBridgeManager.setJsBridgeAuthenticator(UrlBridgeAuthenticator())
        for (eventNames in BridgeEventNames.EVENT_NAMES) {
            JsBridgeManager.registerJsEvent(eventNames, "public")
        }
    }

    override fun initBridgeConfig(): BridgeConfig {
        Logger.instance.i("web-JsBridgeWrapper", "initBridgeConfig")
        // Debug mode follows the local test or update channel, and namespaces are not ignored.
        return BridgeConfig.Builder()
            .setApplication(BaseApplication.getApp())
            .isDebug(ChannelUtils.isLocalTestOrUpdate(BaseApplication.getApp()))
            .setIgnoreNameSpace(false)
            .build()
    }

    override fun initBridgeLazyConfig(): BridgeLazyConfig {
        Logger.instance.i("web-JsBridgeWrapper", "initBridgeLazyConfig")
        // The app id is fixed, version and device id are read when the config is built, and the
        // newer auth request is switched on.
        return BridgeLazyConfig.Builder()
            .aid(3901)
            .appVersion(AppInfo.getVersionName())
            .deviceId(AppInfo.getDeviceId())
            .newAuthRequestEnable(true)
            .build()
    }

    /**
     * Errors are only written to the debug log.
     */
    override fun reportErrorInfo(tag: String, msg: String) {
        Logger.instance.d("web-JsBridgeWrapper", "reportErrorInfo, tag:$tag, msg:$msg")
    }

    companion object
}
