/*
 * Builds a SparkContext for a page URL with an activity callback, a kit-parameter handler, and
 * language and A/B values. The initData query value is read once and carried into
 * KitInitParamHandler, which edits web or Lynx init parameters according to their type.
 */
package com.ss.android.common_business.cross_platform

import android.app.Activity
import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitInitParams
import core.app.base.hybrid.container.support.activity.SparkActivityCallback
import core.app.base.hybrid.container.support.bridge.ChainedBridgeHandler
import core.app.base.hybrid.container.support.bridge.DefaultBridgeConfig
import core.app.base.hybrid.container.support.bridge.DefaultBridgeHandler
import core.app.base.i18n.language.StarlingConfig
import core.app.base.settings.ab.AbTestManager
import core.hybrid.kit.api.KitInitParam
import core.hybrid.kit.api.LynxKitInitParam
import core.hybrid.kit.api.lynx.LynxInitData
import core.hybrid.view.sdk.service.AbsKitInitParamHandler
import core.hybrid.view.sdk.service.ActivityCallbackHolder
import core.util.common.ext.tryGet

object CrossPlatformUtils {

    fun createSparkContext(
        url: String,
        isPreload: Boolean,
        callback: ((activity: Activity, isRefresh: Boolean) -> Unit)?
    ): SparkContext {

        //解析获取业务同学添加的查询参数(初始化数据)
        val initDataStr: String = tryGet {
            // A query of initData=abc gives abc. A missing parameter, or a null from tryGet, gives
            // an empty string, so the handler always receives a non-null value.
            Uri.parse(url).getQueryParameter("initData") ?: ""
        } ?: ""

        //业务同学对sparkContext 的初始化动作
        val sparkContext = SparkContext()
        SparkActivityCallback(
            url,
            isPreload
        ).apply {
            actCallback = callback
        }.also { sparkCallback ->
            synchronized(sparkContext) {
                // An existing holder keeps its earlier callbacks and gains this one; when there is
                // none, a holder with an empty list is made. The lock keeps this read-append-store
                // atomic against other code that locks the same context.
                var holder = sparkContext.a(ActivityCallbackHolder::class.java)
                if (holder == null) {
                    holder = ActivityCallbackHolder(ArrayList())
                }
                holder.callbacks.add(sparkCallback)
                sparkContext.g(ActivityCallbackHolder::class.java, holder)
            }

            sparkContext.a0(
                sparkCallback.lifecycleCallback
            )
        }.also {
            sparkContext.g(
                AbsKitInitParamHandler::class.java,
                KitInitParamHandler(
                    initData = initDataStr
                )
            )
        }.run {
            // Both appLanguage and appLocale carry the same starlingTag value.
            sparkContext.u.put(
                "appLanguage", StarlingConfig.starlingTag
            )
            sparkContext.u.put("appLocale", StarlingConfig.starlingTag)
            sparkContext.u.put("abGroupConfig", AbTestManager.groupConfig())
            sparkContext.l("gauth_app")
            sparkContext.b0(url)
            sparkContext
        }

        // The value of the run block is discarded; the instance built above is returned.
        return sparkContext
    }

    class KitInitParamHandler(private val initData: String) : AbsKitInitParamHandler() {
        override fun handleKitInitParam(kitInitParam: KitInitParam) {

            // Only web and Lynx parameters are changed; any other KitInitParam subtype passes
            // through untouched.
            when (kitInitParam) {
                is WebKitInitParams -> {

                    //业务设置桥事件
                    val bridgeHandler = kitInitParam.h
                    // A bridge handler that is already present is wrapped in ChainedBridgeHandler
                    // rather than dropped; only a null one is replaced by a DefaultBridgeHandler.
                    if (bridgeHandler != null) {
                        kitInitParam.h =
                            ChainedBridgeHandler(bridgeHandler)
                    } else {
                        kitInitParam.h = DefaultBridgeHandler()
                    }

                    //业务需要设置的bridge配置
                    kitInitParam.b = DefaultBridgeConfig()
                }

                is LynxKitInitParam -> {
                    // initData is stored under lynxData even when it is an empty string.
                    val lynxData = LynxInitData()

                    //设置初始化数据
                    lynxData.put("lynxData", initData)

                    kitInitParam.lynxInitData = lynxData

                    lynxData.templateData?.f()
                }
            }
        }
    }

}
