/*
 * Builds a SparkContext for a hybrid page URL. The URL host and forceView choose an activity,
 * popup or view adapter, which receives params and miraTia. Activity and popup adapters are
 * appended to callback lists stored in the context. The context then gets nav bar defaults from
 * the URL, the adapter's container params, a kit-init callback for web or Lynx, app-wide globals
 * and the adapter's kit callback, and the URL is passed to L last.
 */
package com.ss.android.common_business.cross_platform.adapter

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import appservice.AppRegionService
import appservice.ImageLoaderListener
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.api.a_2
import com.bytedance.hybrid.spark.api.d0_2
import com.bytedance.hybrid.spark.api.i0_2
import com.bytedance.hybrid.spark.api.l_2
import com.bytedance.hybrid.spark.api.p_2
import com.bytedance.hybrid.spark.api.v_2
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.lynx.hybrid.f_2
import com.bytedance.lynx.hybrid.webkit.WebKitInitParams
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common_business.cross_platform.EhiSparkPageAdapter
import com.ss.android.common_business.cross_platform.adapter.activity.EhiSparkActivityAdapter
import com.ss.android.common_business.cross_platform.adapter.card.EhiSparkCardAdapter
import com.ss.android.common_business.cross_platform.adapter.popup.EhiSparkPopupAdapter
import com.ss.android.common_business.cross_platform.adapter.web.EhiSparkWebKitDelegate
import com.ss.android.common_business.cross_platform.adapter.web.EhiSparkWebViewHeaderInterceptor
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.lynx.MiraTia
import com.ss.android.service.lynx.LynxWidgetDelegate
import hybridkit.KitCallback
import initdata.InitDataWrapper
import language.EhiLanguageService

object EhiSparkContextManager {
    fun createSparkContext(
        url: String, isJumpAnim: Boolean, initLynxData: String, params: Map<*, *>?,
        imageLoaderListener: ImageLoaderListener?, pageAnimationProvider: l_2? = null, isImmersive: Boolean,
        forceView: Boolean, lifecycle: Lifecycle?, liveData: LiveData<*>?, miraTia: MiraTia? = null,
        callback: ((Any?) -> Unit)? = null
    ): SparkContext {
        val uri = Uri.parse(url)
        // Explicit init data wins; if it is empty, the "initData" query parameter is used, and a
        // missing parameter or a parse failure gives "".
        val lynxData = initLynxData.ifEmpty { runSafely({ uri.getQueryParameter("initData") ?: "" }, null) ?: "" }
        // forceView overrides the host; otherwise "webview" or "lynxview" gives ACTIVITY, and any
        // other host, including null, gives POPUP.
        val kitType =
            if (forceView) KitType.VIEW else when (uri.host) {
                "webview", "lynxview" -> KitType.ACTIVITY
                else -> KitType.POPUP
            }
        // Only the exact string "true" turns immersive mode on from the URL.
        val isImmersiveMode = isImmersive || uri.getQueryParameter("immersiveMode") == "true"
        val adapter = when (kitType) {
            KitType.ACTIVITY -> {
                EhiSparkActivityAdapter(url, isJumpAnim, isImmersiveMode, callback).apply {
                    // The scene is looked up from the nested "url" parameter and the raw
                    // initLynxData, not the query fallback in lynxData.
                    pageReadyTimeOutScene = LynxWidgetDelegate.getPageReadyTimeOutScene(Uri.parse(url).getQueryParameter("url") ?: "", initLynxData)
                }
            }
            KitType.POPUP -> {
                EhiSparkPopupAdapter(url, isJumpAnim, imageLoaderListener, callback)
            }
            else -> {
                // The view kind needs a lifecycle; passing null here throws NullPointerException.
                EhiSparkCardAdapter(url, isJumpAnim, lifecycle!!, imageLoaderListener, liveData)
            }
        }
        (adapter as? EhiSparkPageAdapter)?.params = params
        adapter.miraTia = miraTia
        val sparkContext = SparkContext()
        // hideNavBar=0时，取消透明状态栏，让出状态栏高度
        runSafely({
            val hideNavBarUrl = Uri.parse(url)
            // A URL without hide_nav_bar defaults it to "1"; exceptions in this block are
            // swallowed by runSafely.
            if (!hideNavBarUrl.queryParameterNames.contains("hide_nav_bar")) {
                sparkContext.B["hide_nav_bar"] = "1"
                sparkContext.E = false
            }
            // trans_status_bar is defaulted only when absent and hide_nav_bar is not "0", so
            // "?hide_nav_bar=0" leaves it unset.
            if (!hideNavBarUrl.queryParameterNames.contains("trans_status_bar") &&
                hideNavBarUrl.getQueryParameter("hide_nav_bar") != "0"
            ) {
                sparkContext.B["trans_status_bar"] = "1"
                sparkContext.E = false
            }
        }, null)
        // 添加生命周期回调
        when (kitType) {
            KitType.ACTIVITY -> {
                // The cast assumes the activity adapter implements p_2; otherwise it throws
                // ClassCastException.
                val kitCallback = adapter as p_2
                synchronized(sparkContext) {
                    // The list already stored under d0_2 is reused, or a new one is created, so
                    // earlier registrations survive; the lock keeps the read, append and store
                    // together.
                    val activityCallbacks = sparkContext.a(d0_2::class.java)
                        ?: d0_2(ArrayList())
                    activityCallbacks.a.add(kitCallback)
                    sparkContext.h(d0_2::class.java, activityCallbacks)
                }
            }
            KitType.POPUP -> {
                val kitCallback = adapter as v_2
                synchronized(sparkContext) {
                    val popupCallbacks = sparkContext.a(i0_2::class.java)
                        ?: i0_2(ArrayList())
                    popupCallbacks.a.add(kitCallback)
                    sparkContext.h(i0_2::class.java, popupCallbacks)
                }
            }
            else -> {}
        }
        sparkContext.I(adapter.containerParams)
        val configCallback = object : a_2 {
            // Web kits get the header interceptor and a new delegate. Lynx kits get lynxData under
            // the key "lynxData".
            override fun p0(kitInitParam: f_2) {
                if (kitInitParam is WebKitInitParams) {
                    EhiSparkWebViewHeaderInterceptor.install(kitInitParam)
                    kitInitParam.c = EhiSparkWebKitDelegate()
                } else if (kitInitParam is LynxKitInitParams) {
                    // initData
                    kitInitParam.s(InitDataWrapper().apply { put("lynxData", lynxData) })
                    kitInitParam.i()?.templateData?.d()
                }
            }
        }
        sparkContext.h(a_2::class.java, configCallback)

        pageAnimationProvider?.let { sparkContext.h(l_2::class.java, it) }

        sparkContext.h["appLanguage"] = EhiLanguageService.getStarlingTag()
        sparkContext.h["appLocale"] = EhiLanguageService.getStarlingTag()
        sparkContext.h["abGroupConfig"] = CommonSP.abGroupConfig
        sparkContext.h["gauth_is_ttp"] = if (AppRegionService.isUSTTP()) 1 else 0
        sparkContext.h["safeAreaHeight"] = 0
        // gauth container
        sparkContext.h["gauth_container"] = "spark"

        val containerId = "gauth_app"
        sparkContext.e = containerId

        // L(url) runs only after every registration and global above is in place.
        sparkContext.h(KitCallback::class.java, adapter.kitCallback)
        sparkContext.L(url)
        return sparkContext
    }

    /**
     * Process-wide map from a SparkActivity to its adapter, held by this singleton; nothing in
     * this object writes to it.
     */
    val activityAdapters: MutableMap<SparkActivity, EhiSparkCommonAdapter> = mutableMapOf()
}
