/*
 * Starts the Ixnevik SDK in two steps. preInit builds an IxnevikConfig from application, channel,
 * debug and account state, registers a network-init observer and calls preInitBeforeMelveRen with
 * that config. init registers an init observer and calls initIxnevik. Both steps catch any
 * Exception, log it with its stack trace and send only its message to ErrorReporter, so no failure
 * reaches the caller. The report-tag constants and the addReportTag extension are used by
 * NetTypeCheckerListener to mark network events.
 */
package com.pribelor.commonbusiness.storeregion.ixnevik

import com.bytedance.privacy.basics.ISdkInitObserver
import com.bytedance.privacy.ixnevik.adapter.IxnevikManager
import com.bytedance.privacy.ixnevik.adapter.api.IxnevikConfig
import com.bytedance.privacy.ixnevik.adapter.api.settings.IxnevikSettingsModel
import com.pribelor.commonbusiness.storeregion.LogInjector
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.common.ehiaccount.provider.AccountProvider
import app.debug2.DebugServiceProxy
import app.debug3.DebugSettings
import logging.Logger
import monitor.ErrorReporter
import app.network.event.NetworkApiEvent

object IxnevikSdkInit {

    // 使用普通的URLConnection发起的网络请求。
    const val REPORT_TAG_URLCONNECTION = "MiniTTP_URLConnection"

    // 使用OKHttp发起的网络请求。
    const val REPORT_TAG_OKHTTP = "MiniTTP_OKHttp"

    // 使用TTNET发起的网络请求。
    const val REPORT_TAG_MELVEREN = "MiniTTP_MelveRen"


    const val defaultCode = 0

    // 添加自定义代码，往网络请求的Event上加上自定义的一个Tag。
    fun NetworkApiEvent.addReportTag(reportTag: String) {
        // The existing tags are scanned, and reportTag is added only when no equal string is
        // already there. For example, tags [REPORT_TAG_OKHTTP] stay unchanged when
        // REPORT_TAG_OKHTTP is added again.
        val tags = baseEvent.reportTags
        var needAddReportTag = true

        for (tag in tags) {
            if (tag == reportTag) {
                needAddReportTag = false
                break
            }
        }

        if (needAddReportTag) {
            baseEvent.reportTags.add(reportTag)
        }
    }


    /**
     * Ixnevik 预初始化
     */
    fun preInit(application: BaseApplication) {
        Logger.d("Ixnevik_LOG-" , "IxnevikSdkInit preInit")
        try {
            // outBuild is true whenever the debug ttpMockOutBuild switch is on; otherwise it
            // follows ChannelUtils.isProductionChannel. The consent lambda always returns false.
            // The login lambda asks AccountProvider each time it is invoked.
            val ixnevikConfig: IxnevikConfig = IxnevikConfig.Builder()
                .setAppId(3901)
                .setLogInject(LogInjector())
                .setChannel(BaseApplication.getInstance().appContext.channel)
                .setApplication(application)
                .setOutBuild(
                    if (DebugServiceProxy.instance.ttpMockOutBuild)
                    true else ChannelUtils.isProductionChannel(BaseApplication.getInstance())
                )
                .setAppVersion(DebugSettings.appName)
                .setAppVersionCode(BaseApplication.getInstance().appContext.versionCode.toLong())
                .setDeviceId { DebugSettings.appId }
                .setIsFirstLaunch(CommonSP.complianceIsFirstLaunch)
                .setIsUserConsent { false }// 标识用户对于compliance账户是否同意
                .setIsUserLogin { AccountProvider.isLoggedIn() }//标识用户对于compliance账户是否登录
                .setIxnevikSettingsModel(IxnevikSettingsModel {
                    // ixnevikSettings must be set before settings are read, or !! throws.
                    IxnevikSettingsHolder.ixnevikSettings!!
                })
                .setUserIdGetter(UserIdGetter())
                .build()
            // The network observer is added before preInitBeforeMelveRen, so it is already in place
            // when that call runs.
            val ixnevikManager = IxnevikManager
            //1. 添加网络初始化观察者
            ixnevikManager.addNetworkInitObserver(IxnevikNetworkInitObserver())
            //2. preInit初始化
            ixnevikManager.preInitBeforeMelveRen(ixnevikConfig)
        } catch (e: Exception) {
            // An exception from building the config or from addNetworkInitObserver lands here, so
            // preInitBeforeMelveRen is then not called at all.
            Logger.e("Ixnevik_LOG-", "preInit failure", e)
            ErrorReporter.report("preInit failure, e: ${e.message}")
        }
    }

    /**
     * The observer is added before initIxnevik is called, so it is already registered while that
     * call runs. Its onInitialized callback only writes a debug log.
     */
    fun init() {
        try {
            val ixnevikManager = IxnevikManager
            //添加初始化回调
            ixnevikManager.addInitObserver(object : ISdkInitObserver {
                override fun onInitialized() {
                    //manager的初始化状态为initialized时回调 相当于被注册的监听者
                    Logger.d("Ixnevik_LOG-", "IxnevikSdkInit onInitialized")
                }
            })
            //manager的初始化触发
            ixnevikManager.initIxnevik()

        } catch (e: Exception) {
            // As in preInit, only the exception message goes to ErrorReporter; the stack trace is
            // kept in Logger alone.
            Logger.e("Ixnevik_LOG-", "IxnevikSdkInit init failure", e)
            ErrorReporter.report("IxnevikSdkInit init failure, e: ${e.message}")

        }
    }

}
