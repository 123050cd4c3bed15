/*
 * Opens Lynx pages and builds embedded Lynx views, with every setting read from IAppSettings. Most
 * launch methods take a channel and bundle map from LynxSettings, pack their arguments into
 * LynxData as JSON and pass them to the map-based launchFullScreen. That method builds a bundle
 * path and hands off to the URL-based launchFullScreen. The URL-based one rewrites the host, then
 * sends the page to a Spark full page, a Spark popup or the lynx_page route. Embedded views come
 * from getLynxOrigin as LynxCard instances. A route interceptor redirects full-screen lynx_page
 * routes, and GuidePayFailCallback reacts when an onboarding page becomes visible.
 */
package com.ss.android.lynx_impl

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import bridge.BridgeEventHandler
import com.google.gson.JsonObject
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.settings.LynxSettings
import com.ss.android.lynx_core.utils.LynxUrlUtils
import com.ss.android.lynx_impl.view.LynxCard
import com.ss.android.service.interpay.data.EhiSubscriptionLynxDetail
import com.ss.android.service.lynx.LynxActivityListener
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.LynxWidgetApi
import com.ss.android.service.lynx.bean.LynxData
import com.ss.commonbusiness.context.track.logEventWithParams
import app.constants.CurrencyAbbrUtil
import membershipdata.EquityPkgPlusClaimData
import membershipdata.EquityPkgPlusDetailData
import flutter.service.FlutterServiceDelegate
import app.lynx.gson.toJsonSafe
import logging.Logger
import monitor.ErrorReporter
import app.billing3.PayServiceProxy
import router.SchemeRouter
import router.RouteRequest
import router.SmartRouterInterceptor
import app.settings.SettingsManager
import spark.bridge.LynxCallback
import spark.bridge.SparkServiceDelegate

/**
 * Holds no fields: every method reads settings again through getLynxSettings, so a change in the
 * configured channel and bundle maps shows up on the next call.
 */
class LynxWidgetImpl : LynxWidgetApi {

    override fun launchPayPage(context: Context, packageId: String, innerSkuID: String, productPriceInfo: Any, teaParams: Any?) {
        // teaParams is the first LynxData argument and the three product fields form the second
        // map. noTransParent = false means the page is never a Spark full page, so the URL-based
        // launchFullScreen picks the Spark popup or the router.
        launchFullScreen(
            context,
            getLynxSettings().paymentPage,
            LynxData(
                teaParams,
                mapOf(
                    "productPriceInfo" to productPriceInfo,
                    "packageId" to packageId,
                    "innerSkuID" to innerSkuID
                )
            ).toJsonSafe(),
            noTransParent = false
        )
    }

    override fun launchGotFreeTrialTipPage(
        context: Context,
        remainAdvanceModelTrial: Int?,
        limitedAMTrialCycleCount: Int?,
        limitedAMTrialCycle: Int?,
        type: String,
        fromSource: String
    ) {
        // The trial counts are nullable and are put into the map as they are; from_source goes
        // into the first LynxData map, apart from the page fields.
        launchFullScreen(
            context,
            getLynxSettings().gotFreeTrialTip,
            LynxData(
                mapOf("from_source" to fromSource),
                mapOf(
                    "remainAdvanceModelTrial" to remainAdvanceModelTrial,
                    "limitedAMTrialCycleCount" to limitedAMTrialCycleCount,
                    "limitedAMTrialCycle" to limitedAMTrialCycle,
                    "type" to type,
                )
            ).toJsonSafe(),
            noTransParent = false,
        )
    }

    /**
     * This and the next two popups pass initData through unchanged and open as overlays, so only
     * the popup or router branch of launchFullScreen can handle them.
     */
    override fun launchLiveTutorFreeTrialPopup(context: Context, initData: String) {
        launchFullScreen(context, getLynxSettings().liveTutorFreeTrialPopup, initData, noTransParent = false)
    }

    override fun launchAskTutorDialog(context: Context, initData: String) {
        launchFullScreen(context, getLynxSettings().tutorProKnowledgePoint, initData, noTransParent = false)
    }

    override fun launchLiveTutorConsumePopup(context: Context, initData: String) {
        launchFullScreen(context, getLynxSettings().liveTutorConsumePopup, initData, noTransParent = false)
    }

    /**
     * The url argument is an outer wrapper, and its "url" query parameter holds the real Lynx URL.
     * If that parameter is missing, toString turns the null into the text "null", which is then
     * parsed as the nested URL.
     */
    override fun launchLynxPageByUrl(context: Context, url: String, initData: String, intentExtra: Map<String, String>?) {
        try {
            val config = Uri.parse(url)
            val nestedUrl = config.getQueryParameter("url").toString()
            val nestedConfig = Uri.parse(nestedUrl)
            // Channel and bundle come from the nested query only when both keys are present; if
            // only one is there, both are parsed from the nested URL by
            // LynxUrlUtils.parseChannelAndBundle.
            val (channel, bundle) = if (nestedConfig.queryParameterNames.contains("channel")
                && nestedConfig.queryParameterNames.contains("bundle")
            ) {
                nestedConfig.getQueryParameter("channel").toString() to nestedConfig.getQueryParameter("bundle").toString()
            } else {
                LynxUrlUtils.parseChannelAndBundle(nestedUrl)
            }
            // An explicit non-empty initData wins; otherwise the nested URL's initData parameter
            // is used, and an empty string if that is absent too.
            val targetPageInitData = if (initData.isNotEmpty()) initData else nestedConfig.getQueryParameter("initData") ?: ""
            // These three flags are read from the outer URL, not the nested one. A missing
            // parameter gives false, and so does any value other than "true" in any letter case.
            val fullScreen = config.getQueryParameter("fullScreen")?.toBoolean() ?: false
            val disablePlusIntercept = config.getQueryParameter("disablePlusIntercept")?.toBoolean() ?: false
            val immersiveMode = config.getQueryParameter("immersiveMode")?.toBoolean() ?: false
            // Every outer query parameter is copied, including "url" and "fullScreen", and then
            // intentExtra entries overwrite matching keys. The copied "fullScreen" value matters
            // later: launchFullScreen checks intentExtra["fullScreen"] != "false".
            val intentParams = mutableMapOf<String, String>().apply {
                config.queryParameterNames.forEach { key ->
                    config.getQueryParameter(key)?.let { value -> this[key] = value }
                }
                intentExtra?.let { putAll(it) }
            }.toMap()

            // When the nested page is the configured plus-subscribe page, it is routed through
            // launchPlusSubscribePage, so the settings map supplies the bundle path instead of
            // nestedUrl.
            if (getLynxSettings().plusSubscribe["channel"] == channel
                && getLynxSettings().plusSubscribe["bundle"] == bundle
            ) {
                launchPlusSubscribePage(
                    context,
                    targetPageInitData,
                    disablePlusIntercept,
                    fullScreen,
                    intentParams,
                    immersiveMode
                )
            } else {
                // The outer fullScreen flag is passed as noTransParent. For example,
                // fullScreen=true with no intentExtra override makes the Spark full-page branch
                // possible.
                launchFullScreen(
                    context,
                    nestedUrl,
                    channel,
                    bundle,
                    targetPageInitData,
                    fullScreen,
                    showLoadingAuto = false,
                    intentExtra = intentParams,
                    immersiveMode = immersiveMode,
                    singleJsb = null
                )
            }
        } catch (ex: UnsupportedOperationException) {
            // Only UnsupportedOperationException is caught here; Android's Uri throws it when
            // getQueryParameter is called on a non-hierarchical URI. Any other exception reaches
            // the caller.
            Logger.e("LynxWidgetImpl", "launchLynxPageByUrl error: $url")
            ErrorReporter.report(ex)
        }
    }

    /**
     * A missing channel or bundle key becomes an empty string. Then cbIsNotEmpty is false
     * downstream, and the built path is used as the URL.
     */
    override fun launchFullScreen(
        context: Context,
        lynxPageMap: Map<String, Any>,
        initData: String,
        noTransParent: Boolean,
        showLoadingAuto: Boolean,
        intentExtra: Map<String, String>?,
        immersiveMode: Boolean,
        singleJsb: LynxCallback?
    ) {
        val channel = lynxPageMap["channel"]?.toString() ?: ""
        val bundle = lynxPageMap["bundle"]?.toString() ?: ""
        launchFullScreen(
            context,
            LynxUrlUtils.buildBundlePath(channel, bundle),
            channel,
            bundle,
            initData,
            noTransParent,
            showLoadingAuto,
            intentExtra,
            immersiveMode,
            singleJsb
        )
    }

    /**
     * A page counts as a full page only if noTransParent is true and intentExtra does not hold
     * fullScreen = "false". Example: noTransParent = true with intentExtra fullScreen = "false"
     * counts as an overlay, so only the popup or router branch can handle it.
     */
    override fun launchFullScreen(
        context: Context,
        url: String,
        channel: String,
        bundle: String,
        initData: String,
        noTransParent: Boolean,
        showLoadingAuto: Boolean,
        intentExtra: Map<String, String>?,
        immersiveMode: Boolean,
        singleJsb: LynxCallback?
    ) {
        // 全屏页面的跳转，根据线上配置的白名单，同时支持路由内跳转lynx页面以及新的路由跳转
        val notGlobalOverlay = noTransParent && intentExtra?.get("fullScreen") != "false"
        // routeUrlReplaceNewHost maps an old host to a new one. url.replace swaps every occurrence
        // of the host text, so with a mapping from host A to B, an A inside a query value is
        // replaced as well.
        val routeReplaceMap = getLynxSettings().routeUrlReplaceNewHost
        val host = Uri.parse(url).host
        var targetUrl = host?.let { h -> routeReplaceMap[h]?.let { url.replace(h, it) } } ?: url
        // A stability event is logged only when the replacement actually changed the URL,
        // recording the old URL and the new one.
        if (targetUrl != url) {
            val params = LogParams().apply {
                put("type", "route_url_replace_new_host")
                put("old_status", url)
                put("url", targetUrl)
            }
            logEventWithParams("dev_feature_stability", params, false)
        }
        val sparkWrapper = SparkServiceDelegate
        // A Spark full page is allowed when Spark is forced, when the path matches no
        // sparkBlackLynxPaths entry, or when a singleJsb callback is given.
        val supportSpark = sparkWrapper.isForceSpark() || inSparkLynxWhiteList(targetUrl) || singleJsb != null
        // The popup check ignores the force flag and uses sparkPopupBlackLynxPaths.
        val supportSparkPopup = inSparkPopupLynxWhiteList(targetUrl) || singleJsb != null
        val cbIsNotEmpty = channel.isNotEmpty() && bundle.isNotEmpty()
        // The branches are tried in order: full page with Spark support, then overlay with popup
        // support. Everything else, including a full page whose path is blocked, goes to the
        // router.
        if (notGlobalOverlay && supportSpark) {
            if (cbIsNotEmpty) {
                // With both channel and bundle known, the rebuilt bundle path replaces targetUrl,
                // so the host replacement above has no effect in this branch.
                targetUrl = LynxUrlUtils.buildBundlePath(channel, bundle)
            }
            // If addTargetPageId returns null, Spark receives an empty string as initData.
            sparkWrapper.openLynxPage(
                targetUrl, LynxUrlUtils.addTargetPageId(context, initData) ?: "",
                intentExtra, immersiveMode, singleJsb
            )
        } else if (!notGlobalOverlay && supportSparkPopup) {
            sparkWrapper.openLynxPopup(
                if (cbIsNotEmpty) {
                    LynxUrlUtils.buildBundlePath(channel, bundle)
                } else {
                    targetUrl
                }, LynxUrlUtils.addTargetPageId(context, initData) ?: "", intentExtra, singleJsb
            )
        } else {
            // The router gets the host-replaced targetUrl and the original noTransParent, not
            // notGlobalOverlay.
            launchFullScreenByRouter(
                context,
                initData,
                noTransParent,
                showLoadingAuto,
                intentExtra,
                channel,
                bundle,
                targetUrl
            )
        }
    }

    // 通过 pribelor://lynx_page 路由打开全屏 Lynx 页面
    private fun launchFullScreenByRouter(
        context: Context,
        initData: String,
        noTransParent: Boolean,
        showLoadingAuto: Boolean,
        intentExtra: Map<String, String>?,
        channel: String,
        bundle: String,
        url: String
    ) {
        // Unlike the Spark branches, a null result is not replaced with an empty string before it
        // goes into the intent.
        val initDataAfter = LynxUrlUtils.addTargetPageId(context, initData)
        val builder = SchemeRouter.buildRoute(context, "pribelor://lynx_page")
        // LynxPageRouteInterceptor reads this "fullScreen" extra to redirect the route, and the
        // transition flag is always its inverse.
        builder.intent.putExtra("fullScreen", noTransParent)
        builder.intent.putExtra("delay_override_activity_trans", !noTransParent)
        builder.intent.putExtra("url", url)
        builder.intent.putExtra("channel", channel)
        builder.intent.putExtra("bundle", bundle)
        builder.intent.putExtra("initData", initDataAfter)
        builder.intent.putExtra("showLoadingAuto", showLoadingAuto)
        // intentExtra entries are added as route parameters, not as intent extras.
        intentExtra?.forEach {
            builder.addParam(it.key, it.value)
        }
        builder.open()
    }

    /**
     * Lynx页面部分兜底降级spark，采用反向的黑名单模式，默认走Spark，命中lynx黄名单的页面走lynx
     */
    private fun inSparkLynxWhiteList(url: String): Boolean {
        // The result is inverted: true means the path matches no list entry. A null path also
        // yields true, and so does an empty path. Matching is by
        // substring, so the entry "/a" also matches "/ab/c".
        val path = Uri.parse(url).path
        return if (path != null && path.isNotEmpty()) {
            // Settings are fetched only for a non-empty path; the entries are plain substrings of
            // the path.
            val webViewSetting = SettingsManager.getSettings(IAppSettings::class.java).webViewSetting()
            !webViewSetting.sparkBlackLynxPaths.any { path.contains(it) }
        } else true
    }

    /**
     * 半屏页面是否强制走Spark
     */
    private fun inSparkPopupLynxWhiteList(url: String): Boolean {
        // Same inverted substring rule as inSparkLynxWhiteList, but checked against
        // sparkPopupBlackLynxPaths.
        val path = Uri.parse(url).path
        return if (path != null && path.isNotEmpty()) {
            val webViewSetting = SettingsManager.getSettings(IAppSettings::class.java).webViewSetting()
            !webViewSetting.sparkPopupBlackLynxPaths.any { path.contains(it) }
        } else true
    }

    /**
     * Called afresh on each use rather than cached, so every launch method sees the current
     * configuration.
     */
    private fun getLynxSettings(): LynxSettings = SettingsManager.getSettings(IAppSettings::class.java).lynxSettings()

    override fun launchUpgradePopupPage(
        context: Context,
        fromSource: String,
        userEquity: String,
        questionId: String,
        ocrSubject: String
    ) {
        // from_scene is always "ppl", and questionId is sent under the key "questionID".
        launchFullScreen(
            context,
            getLynxSettings().upgradePopup,
            LynxData(
                mapOf("from_scene" to "ppl", "from_source" to fromSource, "ocr_subject" to ocrSubject),
                mapOf(
                    "userEquity" to userEquity,
                    "questionID" to questionId
                )
            ).toJsonSafe(),
            noTransParent = false
        )
    }

    /**
     * guidePayShowFail runs each time the activity becomes visible, not only the first time;
     * hiding does nothing. getPageReadyTimeOutScene creates it only for the onboarding page.
     */
    class GuidePayFailCallback(val url: String, val initData: String?) : LynxActivityListener {
        override fun onActivityVisibilityChanged(activity: Activity, isShow: Boolean) {
            if (isShow) {
                FlutterServiceDelegate.guidePayShowFail(url, initData, activity)
            }
        }
    }

    /**
     * Matches by URL prefix, so lynx_page_no_trans URLs match too.
     */
    class LynxPageRouteInterceptor : SmartRouterInterceptor {
        override fun matches(request: RouteRequest): Boolean {
            // A null request URL does not match.
            return request.url?.startsWith("pribelor://lynx_page") == true
        }

        override fun intercept(context: Context, request: RouteRequest): Boolean {

            // A route is full screen if the intent extra is true or the URL's fullScreen query
            // value is "true". launchFullScreenByRouter sets that extra from noTransParent.
            val isFullScreen = request.intent?.getBooleanExtra("fullScreen", false) == true ||
                Uri.parse(request.url).getQueryParameter("fullScreen")?.toBoolean() ?: false
            if (!isFullScreen) {
                return false
            }
            //isFullScreen为true时，替换为新的跳转方式
            request.redirect(request.url?.replace("pribelor://lynx_page", "pribelor://lynx_page_no_trans"))

            // Both branches return false; redirecting to the lynx_page_no_trans scheme is the only
            // effect for full-screen requests.
            return false
        }
    }

    override fun launchEquityPkgPlusClaimPage(context: Context, data: EquityPkgPlusClaimData) {
        val popup = getLynxSettings().getFreeTrial
        throw NullPointerException()
    }

    class EquityPkgPlusDetailJsonProvider(private val data: EquityPkgPlusDetailData) : () -> JsonObject {
        override fun invoke(): JsonObject {
            throw NullPointerException()
        }
    }

    override fun launchEquityPkgPlusDetailPage(context: Context, data: EquityPkgPlusDetailData) {
        val popup = getLynxSettings().freeTrialDetail
        throw NullPointerException()
    }

    /**
     * Builds a price list from the cached subscriptions. An empty cache sends an empty
     * priceInfoList.
     */
    override fun launchOnBoardingPage(context: Context, fromSource: String, openPageString: String, fromScene: String, bizType: String) {
        val priceList = ArrayList<EhiSubscriptionLynxDetail>()
        PayServiceProxy.getSubscriptionInCache().forEach {
            // Each cached subscription is added inside its own safeRun call.
            safeRun({
                // Micros are divided by 1E6f, so 4990000 micros becomes 4.99f. A failure on one
                // subscription skips only that entry.
                priceList.add(
                    EhiSubscriptionLynxDetail(
                        productId = it.productId,
                        introductoryValue = it.introductoryPriceAmountMicros / 1E6f,
                        amountValue = it.originPriceAmountMicros / 1E6f,
                        currency = it.priceCurrencyCode,
                        currencyAbbr = CurrencyAbbrUtil.getCurrencyAbbr(it.priceCurrencyCode)
                    )
                )
            }, null)
        }
        // noTransParent = true, so this page can open as a Spark full page.
        launchFullScreen(
            context,
            getLynxSettings().onBoarding,
            LynxData(
                mapOf("from_source" to fromSource, "from_scene" to fromScene, "biz_type" to bizType),
                mapOf("getInitialSellInfoResp" to openPageString, "priceInfoList" to priceList)
            ).toJsonSafe(),
            noTransParent = true
        )
    }

    /**
     * Lets callers add the target page id to their own init data, just as every launch here does.
     */
    override fun fixLynxData(context: Context, extraData: String) = LynxUrlUtils.addTargetPageId(context, extraData)

    override fun launchPlusSubscribePage(
        context: Context,
        initData: String,
        disablePlusIntercept: Boolean,
        fullScreen: Boolean,
        intentExtra: Map<String, String>?,
        immersiveMode: Boolean
    ) {
        // The caller's fullScreen becomes noTransParent, so fullScreen = false always opens as an
        // overlay.
        launchFullScreen(
            context,
            getLynxSettings().plusSubscribe,
            initData,
            noTransParent = fullScreen,
            intentExtra = intentExtra,
            immersiveMode = immersiveMode
        )
    }

    /**
     * This and the book and feedback launchers below always request a full page with initData
     * unchanged.
     */
    override fun launchAddSourcePage(context: Context, initData: String) {
        launchFullScreen(
            context,
            getLynxSettings().addSourcePage,
            initData,
            noTransParent = true
        )
    }

    override fun launchBookModulePage(context: Context, initData: String) {
        launchFullScreen(
            context,
            getLynxSettings().bookModulePage,
            initData,
            noTransParent = true
        )
    }

    override fun launchBookDetailPage(context: Context, initData: String) {
        launchFullScreen(
            context,
            getLynxSettings().bookDetailPage,
            initData,
            noTransParent = true
        )
    }

    /**
     * Sends an empty initData, which addTargetPageId still processes downstream.
     */
    override fun launchFeedbackPage(context: Context) {
        launchFullScreen(
            context,
            getLynxSettings().feedbackPage,
            "",
            noTransParent = true
        )
    }

    override fun launchFeedbackSubmitPage(context: Context, initData: String) {
        launchFullScreen(
            context,
            getLynxSettings().feedbackSubmitPage,
            initData,
            noTransParent = true
        )
    }

    override fun launchBuyPointsPage(
        context: Context,
        initData: String,
        disablePlusIntercept: Boolean,
        fullScreen: Boolean,
        intentExtra: Map<String, String>?
    ) {
        // Same pattern as launchPlusSubscribePage, without immersive mode.
        launchFullScreen(
            context,
            getLynxSettings().buyPoints,
            initData,
            noTransParent = fullScreen,
            intentExtra = intentExtra
        )
    }

    /**
     * Opens as an overlay, like the popup launchers above.
     */
    override fun launchSolveCheckAnswerSkuPage(context: Context, initData: String) {
        launchFullScreen(
            context,
            getLynxSettings().solveCheckAnswerSku,
            initData,
            noTransParent = false
        )
    }

    override fun getPageReadyTimeOutScene(url: String, initData: String?): LynxActivityListener? {
        val channelAndBundle = SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().onBoarding
        val path = Uri.parse(url).path
        // Matches when the URL path contains "channel/bundle" from the onBoarding map. For channel
        // c and bundle b, a path containing "c/b" matches; missing keys produce the text
        // "null/null".
        return if (path?.contains("${channelAndBundle["channel"]}/${channelAndBundle["bundle"]}") == true) {
            GuidePayFailCallback(url, initData)
        } else null
    }

    override fun getLynxOrigin(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        lynxPageMap: Map<String, Any>,
        extraData: String,
        singleJsbHandler: BridgeEventHandler?,
        devVisibleLiveData: LiveData<Boolean>?
    ): LynxPageView {
        val channel = lynxPageMap["channel"]?.toString() ?: ""
        val bundle = lynxPageMap["bundle"]?.toString() ?: ""
        // The card URL is the bundle path of channel and bundle. A null extraData after
        // addTargetPageId becomes an empty string.
        return LynxCard(
            lifecycleOwner, context, getLynxUrl(channel, bundle), channel, bundle,
            extraData = LynxUrlUtils.addTargetPageId(context, extraData) ?: "",
            bridgeEventHandler = singleJsbHandler, data = devVisibleLiveData
        )
    }

    override fun getLynxContentView(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        lynxPageMap: Map<String, Any>,
        extraData: String,
        singleJsbHandler: BridgeEventHandler?
    ): View? {
        // Builds the card without dev-visibility data and returns only its view.
        return getLynxOrigin(lifecycleOwner, context, lynxPageMap, extraData, singleJsbHandler, null).getView()
    }

    override fun getTutorTabBenefitContent(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        initData: String,
        singleJsbHandler: BridgeEventHandler?
    ): LynxPageView {
        // Uses the inviteCycleCard configuration, the same one getInviteCycleView uses; this one
        // returns the LynxPageView itself rather than its view.
        return getLynxOrigin(lifecycleOwner, context, getLynxSettings().inviteCycleCard, initData, singleJsbHandler, null)
    }

    override fun getInviteCycleView(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        initData: String,
        singleJsbHandler: BridgeEventHandler?
    ): View? {
        return getLynxContentView(lifecycleOwner, context, getLynxSettings().inviteCycleCard, initData, singleJsbHandler)
    }

    override fun getProfileView(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        initData: String,
        singleJsbHandler: BridgeEventHandler?,
        devVisibleLiveData: LiveData<Boolean>?
    ): LynxPageView {
        // Only this view passes devVisibleLiveData on to the card.
        return getLynxOrigin(
            lifecycleOwner,
            context,
            getLynxSettings().personalCenter,
            initData,
            singleJsbHandler,
            devVisibleLiveData
        )
    }

    override fun getLynxUrl(channel: String, bundle: String): String {
        return LynxUrlUtils.buildBundlePath(channel, bundle)
    }

    override fun getLynxUrl(lynxPageMap: Map<String, Any>): String {
        // Missing keys become empty strings before the path is built.
        val channel = lynxPageMap["channel"]?.toString() ?: ""
        val bundle = lynxPageMap["bundle"]?.toString() ?: ""
        return getLynxUrl(channel, bundle)
    }

    override fun getSmartRouterInterceptor(): SmartRouterInterceptor {
        // Each call returns a new interceptor; it keeps no state.
        return LynxPageRouteInterceptor()
    }
}
