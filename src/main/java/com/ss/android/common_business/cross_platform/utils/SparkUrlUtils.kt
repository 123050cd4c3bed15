/*
 * Rewrites a Spark route into a container URL, then embeds or opens it. buildSparkUrl parses the
 * route, reads its nested "url" target and adds query parameters to a copy: forest and prefetch
 * switches, page or popup display defaults, and a bdhm_pid. isLynxPopupUrl feeds the popup branch
 * by checking the target against gecko version rules from settings. createSparkView builds the URL
 * as a card for SparkContextFactory, while openSparkPage wraps navigation in SparkNavigateTask and
 * defers web routes until the IDC cookie is ready.
 */
package com.ss.android.common_business.cross_platform.utils

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.bytedance.hybrid.spark.Spark
import com.bytedance.hybrid.spark.api.l_2
import com.bytedance.hybrid.spark.page.SparkView
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common_business.cross_platform.adapter.SparkContextFactory
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.lynx_core.utils.LynxUrlUtils
import com.ss.android.service.lynx.LynxBridgeHandler
import com.ss.commonbusiness.context.track.logEventWithParams
import app.settings.SettingsManager
import monitor.ErrorReporter
import prefetch.PrefetchChecker
import spark.bridge.LynxCallback
import spark.bridge.PageResult
import spark.bridge.SparkDevTrackPageInfo
import spark.bridge.SparkServiceDelegate

object SparkUrlUtils {

    /**
     * 命中 lynx_popup 配置但 gecko 版本未达到要求时返回 true
     */
    fun isLynxPopupUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // A URL without a path can match no config, so it is never treated as a popup.
        val path = Uri.parse(url).path ?: return false
        // The BOE check wins over the TTP status, and the Row list is used only when both are
        // false.
        val popupConfigs = when {
            BaseApplication.getInst().getAppConfig().isBoe -> {
                SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().lynxPopupGeckoValidVersionConfigBoe
            }
            // 目前 lynx_popup 公用 ttp 开关
            GeckoDelegate.getGeckoIntInTTPStatus() -> {
                SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().lynxPopupGeckoValidVersionConfigUs
            }
            else -> {
                SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().lynxPopupGeckoValidVersionConfigRow
            }
        }

        // The first config whose url is a substring of the path wins, so a broader entry placed
        // earlier shadows later ones.
        val config = popupConfigs.find {
            path.contains(it.url)
        }

        // 找到 url 配置才需要关注 gecko 版本
        if (config != null) {
            // 有 url 则检查 gecko 版本，未达到要求时返回 true
            val version = GeckoDelegate.getGeckoChannel2Version()[config.channel]
            // A channel missing from the gecko map counts as too old. For example,
            // allowMinGeckoVersion 120 with 118 installed logs status 1 and returns true, while
            // 120 or higher logs status 0. Nothing is logged when no config matched.
            return if (version == null || version < config.allowMinGeckoVersion) {
                val params = LogParams()
                params.put("type", "lynx_popup_check")
                params.put("status", 1)
                logEventWithParams("dev_feature_stability", params, false)
                true
            } else {
                val params = LogParams()
                params.put("type", "lynx_popup_check")
                params.put("status", 0)
                logEventWithParams("dev_feature_stability", params, false)
                false
            }
        } else {
            // 未命中配置
            return false
        }
    }

    /**
     * 是否为 Web 或纯粹的 http/https 地址
     */
    fun isWebOrHttpUrl(url: String): Boolean {
        return try {
            val urlUri = Uri.parse(url)
            // Only the exact hosts webview and webview_popup count as web. A null host falls back
            // to the scheme test, and any parse error yields false.
            val isWeb = urlUri.host?.let {
                it == "webview" || it == "webview_popup"
            } ?: false
            isWeb || urlUri.scheme == "http" || urlUri.scheme == "https"
        } catch (e: Throwable) {
            false
        }
    }

    fun buildSparkUrl(
        url: String,
        isCardSparkView: Boolean = false,
        enablePerfTag: Boolean = false,
        extraParams: Map<String, String>? = null
    ): String {
        return try {
            val uri = Uri.parse(url)
            // realUrl is the nested target from the "url" query parameter. It drives prefetch, the
            // popup gecko check and the bdhm_pid.
            val realUrl = ExtensionUtils.safeCall({ uri.getQueryParameter("url") }, null) as String?
            val shouldAddForestParam =
                SettingsManager.getSettings(IAppSettings::class.java).webViewSetting().forceUseForest &&
                    Uri.parse(url).getQueryParameter("use_forest") != "1"
            // The forest flag is added only when the setting forces forest and the route does not
            // already carry use_forest=1.
            var newUri =
                if (shouldAddForestParam) uri.buildUpon().appendQueryParameter("use_forest", "1")
                    .build() else uri
            newUri = newUri.appendQueryParamIfAbsent("dynamic", "3")
            // Prefetch is enabled either by the checker for the target or by the caller passing
            // enable_prefetch=1 in extraParams. An absent target is checked as an empty string.
            if (PrefetchChecker.shouldPrefetch(realUrl ?: "") ||
                (extraParams?.get("enable_prefetch") == "1")
            ) {
                newUri = newUri.appendQueryParamIfAbsent("enable_prefetch", "1")
            }
            if (enablePerfTag) {
                newUri = newUri.appendQueryParamIfAbsent("spark_perf_biz", "ehi_spark_pref_tag")
            }
            // The card flag is tested first, so cards skip both the page and popup defaults
            // whatever their host.
            val prefixPid = when {
                isCardSparkView -> "card_"
                uri.host == "webview" || uri.host == "lynxview" -> {
                    newUri = newUri.appendQueryParamIfAbsent("hide_nav_bar", "1")
                    // 页面没有配置沉浸式状态栏字段并且 hide_nav_bar 不为 0 再注入
                    if (!uri.queryParameterNames.contains("trans_status_bar") &&
                        uri.getQueryParameter("hide_nav_bar") != "0"
                    ) {
                        newUri = newUri.buildUpon().appendQueryParameter("trans_status_bar", "1").build()
                    }
                    "page_"
                }
                else -> {
                    // Every other host, including lynxview_popup and webview_popup, takes the
                    // popup defaults. A target that fails the gecko version check also gets
                    // disable_offline=1.
                    if (isLynxPopupUrl(realUrl)) {
                        newUri = newUri.buildUpon().appendQueryParameter("disable_offline", "1").build()
                    }
                    newUri = newUri.appendQueryParamIfAbsent("navigation_font_mode", "dark")
                    newUri = newUri.appendQueryParamIfAbsent("navigation_bar_bg_color", "ffffff")
                    newUri = newUri.appendQueryParamIfAbsent("keyboard_adjust", "0")
                    newUri = newUri.appendQueryParamIfAbsent("container_bg_color", "00000000")
                    newUri = newUri.appendQueryParamIfAbsent("loading_bg_color", "00000000")
                    newUri = newUri.appendQueryParamIfAbsent("popup_compat_trans_status_bar", "1")
                    "popup_"
                }
            }
            // A bdhm_pid already present in the route is kept. Otherwise one is built from the
            // prefix chosen above.
            if (!uri.queryParameterNames.contains("bdhm_pid")) {
                when (uri.host) {
                    "lynxview", "lynxview_popup" -> {
                        // Lynx hosts need the nested target, and without it no pid is added.
                        if (realUrl != null) {
                            val info = LynxUrlUtils.parseChannelAndBundle(realUrl)
                            // Joins the prefix with the two parts from parseChannelAndBundle, so
                            // page_ with parts shop and main gives "page_shop/main".
                            val lynxPid = "$prefixPid${info.first}/${info.second}"
                            newUri = newUri.buildUpon().appendQueryParameter("bdhm_pid", lynxPid).build()
                        }
                    }
                    else -> {
                        // Other hosts use the path of the target, or of the route itself when
                        // there is no target. For example, a card whose target path is /a/b gives
                        // "card_/a/b".
                        val webPid = "$prefixPid${Uri.parse(realUrl ?: url).path}"
                        newUri = newUri.buildUpon().appendQueryParameter("bdhm_pid", webPid).build()
                    }
                }
            }
            newUri.toString()
        } catch (e: Exception) {
            ErrorReporter.report(e, "spark uri")
            url
        }
    }

    /**
     * 创建 SparkView
     * @param context context
     * @param url Spark 地址
     * @param initData 初始化数据
     * @param lifecycle 组件生命周期
     * @param binLoadFinishListener 加载回调
     * @param loadLiveData download 过程的 live data
     * @param bridgeHandler bridge 处理
     * @param debugInfo 调试信息
     * @param safeAreaHeightDp 安全区高度
     * @param abGroupConfigOverride 页面 ab 配置
     */
    fun createSparkView(
        context: Context,
        url: String,
        initData: String,
        lifecycle: Lifecycle?,
        binLoadFinishListener: LynxCallback? = null,
        loadLiveData: LiveData<Boolean>?,
        bridgeHandler: LynxBridgeHandler? = null,
        debugInfo: SparkDevTrackPageInfo? = null,
        safeAreaHeightDp: Int? = null,
        abGroupConfigOverride: String? = null
    ): SparkView {
        // The card flag is always passed, so embedded views get the card_ pid prefix and none of
        // the page or popup defaults. The perf tag and extraParams stay off.
        val sparkUrl = buildSparkUrl(url, true)
        return Spark.a(
            Spark.Companion.a(
                SparkContextFactory.createSparkContext(
                    sparkUrl,
                    false,
                    initData,
                    null,
                    binLoadFinishListener,
                    null,
                    false,
                    true,
                    lifecycle,
                    loadLiveData,
                    bridgeHandler,
                    null,
                    debugInfo,
                    safeAreaHeightDp,
                    abGroupConfigOverride
                ),
                context
            )
        )
    }

    fun openSparkPage(
        context: Context,
        fullUrl: String,
        initData: String,
        intentExtra: Map<String, String>?,
        jsbCallback: LynxCallback?,
        animationConfig: l_2?,
        immersiveMode: Boolean,
        onPageEnd: ((PageResult) -> Unit)?
    ): Runnable {
        val task = SparkNavigateTask(context, fullUrl, initData, intentExtra, jsbCallback, animationConfig, immersiveMode, onPageEnd)

        // Web and plain http or https routes wait for the IDC cookie, and the delegate's Runnable
        // is returned as is. Any other route navigates synchronously here and gets a no-op
        // Runnable.
        return if (isWebOrHttpUrl(fullUrl)) {
            SparkServiceDelegate.instance.runWhenIdcCookieReady(
                "spark_web_page",
                task
            )
        } else {
            task.run()
            Runnable {}
        }
    }
}
