package com.ss.android.common_business.cross_platform.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import spark.bridge.LynxCallback
import spark.bridge.PageResult
import com.bytedance.hybrid.spark.Spark
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.h_2
import com.bytedance.hybrid.spark.api.e0_2
import com.bytedance.hybrid.spark.api.i0_2
import com.bytedance.hybrid.spark.api.l_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.hybrid.spark.security.WebRouterType
import com.bytedance.hybrid.spark.util.d_2
import com.bytedance.hybrid.spark.util.i_2
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.utils.SparkTiming
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam
import com.ss.android.common_business.cross_platform.adapter.SparkContextFactory
import com.ss.android.common_business.cross_platform.preload.EhiSparkPreloadManager
import com.ss.android.common_business.cross_platform.preload.SparkContextCache
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import webrouter.WebRouteUtils

/**
 * Opens a Spark url either as a popup in a FragmentActivity or as an activity. It uses a preloaded
 * context when one is cached and starts the next preload afterwards.
 */
internal class SparkNavigateTask(
    private val context: Context,
    private val url: String,
    private val initData: String,
    private val params: Map<String, String>?,
    private val sparkConfig: LynxCallback?,
    private val loader: l_2?,
    private val preferCache: Boolean,
    private val callback: ((PageResult) -> Unit)?
) : Runnable {
    override fun run() {
        val context = context
        val inputUrl = url
        val initData = initData
        val params = params
        val sparkConfig = sparkConfig
        val loader = loader
        val preferCache = preferCache
        val callback = callback
        // A finishing or destroyed activity cannot host a popup or start a page, so nothing is
        // opened.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // Only listed inner paths with no init data and no params are preloaded, because
        // preloadUrl builds its cached context with empty init data and null params.
        val shouldPreload = SettingManagerDelegator.webViewSetting().sparkAutoPreloadPaths.contains(inputUrl.getSparkInnerPath()) &&
            initData.isEmpty() && params.isNullOrEmpty()
        val sparkUrl = SparkUrlUtils.buildSparkUrl(
            inputUrl,
            enablePerfTag = shouldPreload,
            extraParams = params
        )
        // The cache is keyed by the built url, the same value later passed to preloadUrl. A cache
        // hit therefore needs an identical url.
        val sparkContext = SparkContextCache.sparkContexts[sparkUrl] ?: SparkContextFactory.createSparkContextWithDefaults(
            sparkUrl, false, initData, params, sparkConfig, loader, preferCache, callback
        )
        val spark = Spark.a(sparkContext, context)
        com.bytedance.hybrid.spark.util.e_2.c(spark.b)
        com.bytedance.lynx.hybrid.utils.e_2.c(spark.b, arrayOf(SparkTiming.PREPARE_OUTSIDE_CONTAINER_START), null)
        Spark.e()
        Spark.g()
        HybridEnvironment.a()
        e0_2.a(spark.b)
        val navigateType = i_2.a(spark.b.t)
        val targetUrl = spark.b.t
        // Passes the url to the reflectively registered hook, if any; failures are ignored
        try {
            if (!targetUrl.isBlank() && Spark.i != null) {
                val hookTarget = Spark.j
                if (hookTarget != null) {
                    val hookMethod = Spark.k
                    hookMethod?.invoke(hookTarget, targetUrl)
                }
            }
        } catch (e: Throwable) {
        }
        d_2.b("Spark", "navigate type:$navigateType", spark.b)
        d_2.b("Spark", "Spark#navigate", spark.b)
        var realContext: Context = spark.a
        // Popups need a FragmentActivity, so unwrap the context when possible
        if (navigateType == 2 && realContext !is FragmentActivity && realContext is ContextWrapper) {
            val unwrappedContext = com.bytedance.lynx.hybrid.utils.g_2.a(realContext)
            // If the helper finds nothing, only one wrapper layer is removed.
            realContext = unwrappedContext ?: realContext.baseContext
        }
        Spark.c(spark.b, realContext, -1)
        val checkWebRoute = !WebRouteUtils.isSecurityCheckSkipped(spark.b.t)
        if (checkWebRoute) {
            WebRouteUtils.checkNavigation(spark.b.t, WebRouterType.Spark, spark.a)
        }
        // A type 2 navigation whose context is still not a FragmentActivity falls through to the
        // activity launch below.
        if (navigateType == 2 && realContext is FragmentActivity) {
            com.bytedance.lynx.hybrid.utils.e_2.c(spark.b, arrayOf(SparkTiming.CREATE_SPARK_START), null)
            h_2.a?.c()
            val fragmentActivity: FragmentActivity = realContext
            val popupSparkContext = spark.b
            val popupTag = "SparkPopup#" + popupSparkContext.a.hashCode()
            // A popup already added under this tag is reused and given the new container id
            // instead of a second popup being stacked.
            val fragment = fragmentActivity.supportFragmentManager.findFragmentByTag(popupTag)
            if (fragment is SparkPopup) {
                d_2.b("SparkPopupLoadingProcess", "Spark showPopup, oldSparkPopup is SparkPopup", popupSparkContext)
                val arguments = fragment.arguments ?: Bundle()
                com.bytedance.hybrid.spark.g_2.b(popupSparkContext)
                arguments.putString("SparkContextContainerId", popupSparkContext.a)
                fragment.arguments = arguments
                fragment.Y()
            } else {
                d_2.b("SparkPopupLoadingProcess", "Spark showPopup, oldSparkPopup is not SparkPopup", popupSparkContext)
                val popup = SparkPopup()
                val bundle = Bundle()
                com.bytedance.hybrid.spark.g_2.b(popupSparkContext)
                bundle.putString("SparkContextContainerId", popupSparkContext.a)
                popup.arguments = bundle
                d_2.b("SparkPopupLoadingProcess", "SparkPopup init", popupSparkContext)
                popup.A = popupSparkContext
                val popupCallbacks = popupSparkContext.a(i0_2::class.java)
                popup.K = popupCallbacks
                if (popupCallbacks != null) {
                    val callbacks = popupCallbacks.a
                    if (callbacks != null) {
                        for (popupCallback in callbacks) {
                            popup.J.a.add(popupCallback)
                        }
                    }
                }
                val schemaParam = popupSparkContext.y(-1)
                val isPopupParam = schemaParam is SparkPopupSchemaParam
                // Silent load types 2 and 1 go through w0. Any other value, or a non-popup schema
                // param, shows the popup at once.
                if (isPopupParam && (schemaParam as SparkPopupSchemaParam).silentLoadType == 2) {
                    popup.w0(fragmentActivity, popupSparkContext, com.bytedance.hybrid.spark.c_2())
                    popupSparkContext.h(SparkPopup::class.java, popup)
                } else if (isPopupParam && (schemaParam as SparkPopupSchemaParam).silentLoadType == 1) {
                    popup.w0(fragmentActivity, popupSparkContext, com.bytedance.hybrid.spark.d_2(popup, fragmentActivity, popupTag))
                } else {
                    val fragmentManager = fragmentActivity.supportFragmentManager
                    popup.m0(fragmentManager, popupTag)
                }
            }
        } else {
            var intent = Intent(realContext, SparkActivity::class.java)
            // Type 4 opens the XR container
            if (navigateType == 4) {
                intent = Intent()
                intent.setClassName(realContext, "com.bytedance.hybrid.spark.xr.page.SparkXrActivity")
            }
            d_2.b("Spark", "Spark#navigate#startActivity", spark.b)
            com.bytedance.hybrid.spark.g_2.b(spark.b)
            intent.putExtra("SparkContextContainerId", spark.b.a)
            // NEW_TASK lets a non-activity context start the activity. It also replaces any flags
            // set earlier.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            com.bytedance.lynx.hybrid.utils.e_2.c(spark.b, arrayOf(SparkTiming.CREATE_SPARK_START), null)
            realContext.startActivity(intent)
        }
        // onNavigated is called only when checkNavigation ran.
        if (checkWebRoute) {
            WebRouteUtils.onNavigated(spark.b.t, WebRouterType.Spark, spark.a)
        }
        // The cached context is used by this navigation. Removing it lets the preload below build
        // a fresh one instead of exiting early.
        SparkContextCache.sparkContexts.remove(sparkUrl)
        if (shouldPreload) {
            EhiSparkPreloadManager.preloadUrl(sparkUrl)
        }
    }
}
