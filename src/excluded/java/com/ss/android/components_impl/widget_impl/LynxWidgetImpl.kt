/*
 * Implements LynxWidgetApi by mapping each page or widget request to a Lynx url read from the
 * app's lynx settings and passing it, with the caller's init data, to LynxDelegate. Launch methods
 * open full-screen pages. View methods build embeddable views and attach bridge handlers that
 * forward clicks in the Lynx page to native callbacks. It also supplies LynxSchemeInterceptor for
 * router full-screen handling.
 */
package com.ss.android.components_impl.widget_impl

import android.content.Context
import android.net.Uri
import android.view.View
import com.bytedance.lynx.hybrid.bridge.legacy.BridgeInfo
import com.ss.android.components_api.lynx_api.LynxDelegate
import com.ss.android.components_api.widget_api.LynxWidgetApi
import com.ss.android.components_api.widget_api.bean.LynxData
import com.ss.android.infrastructure.settings.IAppSettings
import lib.app.base.CoroutineUtils
import lib.app.base.service.widget.WidgetCallback
import lib.app.base.service.widget.view.LiveSolvingResultView
import lib.app.base.toJsonString
import lib.kit.hybrid.core.bridge.handler.BridgeCallback
import lib.kit.hybrid.core.bridge.handler.BridgeHandler
import lib.kit.router.interceptor.SmartRouterInterceptor
import lib.kit.service.core.loader.StaticFlutter
import org.json.JSONObject
import ui.page.PageHost

class LynxWidgetImpl : LynxWidgetApi {

    override fun launchTutorProRejectPage(context: Context, initData: String, intentExtra: Map<String, String>) {
        // This launcher, like the coupon, offline, evaluation, subscribe and asset history ones,
        // passes isDeleteCache = true, while launchAskTutorDialog passes false.
        LynxDelegate.launchFullScreen(context, getLynxSettings().tutorProRejectUrl, initData, isDeleteCache = true, intentExtra = intentExtra)
    }

    override fun launchCouponPage(context: Context, initData: String) {
        LynxDelegate.launchFullScreen(context, getLynxSettings().couponPageUrl, initData, isDeleteCache = true)
    }

    override fun launchTutorProOfflinePage(context: Context, initData: String, intentExtra: Map<String, String>) {
        LynxDelegate.launchFullScreen(context, getLynxSettings().tutorProOfflineUrl, initData, isDeleteCache = true, intentExtra = intentExtra)
    }

    override fun launchTutorProEvaluationPage(context: Context, initData: String, intentExtra: Map<String, String>) {
        LynxDelegate.launchFullScreen(context, getLynxSettings().tutorProEvaluationUrl, initData, isDeleteCache = true, intentExtra = intentExtra)
    }

    override fun launchPlusSubscribePage(context: Context, initData: String) {
        LynxDelegate.launchFullScreen(context, getLynxSettings().plusSubscribeUrl, initData, isDeleteCache = true)
    }

    override fun launchAskTutorDialog(context: Context, initData: String) {
        LynxDelegate.launchFullScreen(context, getLynxSettings().askTutorDialogUrl, initData, isDeleteCache = false)
    }

    /**
     * The !! turns a null view from getLynxContentView into a NullPointerException; a guide card
     * click invokes callback when it is non-null.
     */
    override fun getSolvingGuideView(pageHost: PageHost?, context: Context, initData: String, callback: (() -> Unit)?): View {
        return LynxDelegate.getLynxContentView(
            pageHost, context, getLynxSettings().solvingGuideUrl,
            initData, listOf(createClickCallbackListener(callback))
        )!!
    }

    override fun launchPayPage(
        context: Context,
        plusLevel: Int,
        productInfo: Any,
        productPriceInfo: Any,
        productType: Int,
        teaParams: Any?
    ) {
        // The product and price objects, product type, plus level and tea params are wrapped in
        // LynxData and serialized into one JSON string used as the init data.
        LynxDelegate.launchFullScreen(context, getLynxSettings().payPageUrl,
            LynxData(
                teaData = teaParams,
                jsonData = mapOf(
                    "productInfo" to productInfo,
                    "productPriceInfo" to productPriceInfo,
                    "productType" to productType,
                    "plusLevel" to plusLevel
                )
            ).toJsonString(),
            false,
            false
        )

    }

    override fun launchAssetHistory(context: Context) {
        LynxDelegate.launchFullScreen(context, getLynxSettings().assetHistoryUrl, isDeleteCache = true)
    }

    override fun launchLynxPageByUrl(context: Context, url: String, initData: String) {
        // The real page url is nested in the outer url's url parameter, and channel, bundle and,
        // when initData is empty, the init data are read from that inner url. For example, an
        // inner url with channel=c1&bundle=b1 and no initData gives channel c1, bundle b1 and
        // empty data, because any missing parameter becomes an empty string.
        val lynxurl: String = Uri.parse(url).getQueryParameter("url").orEmpty()
        val channel: String = Uri.parse(lynxurl).getQueryParameter("channel").orEmpty()
        val bundle: String = Uri.parse(lynxurl).getQueryParameter("bundle").orEmpty()
        val data: String = if (initData.isEmpty()) {
            Uri.parse(lynxurl).getQueryParameter("initData").orEmpty()
        } else {
            initData
        }

        // fullScreen is true only for the text true in any letter case; 1, yes or an absent
        // parameter all give false.
        val fullScreen = Uri.parse(url).getQueryParameter("fullScreen")?.let { fullScreenStr ->
            java.lang.Boolean.parseBoolean(fullScreenStr)
        } ?: false
        LynxDelegate.launchFullScreen(context, lynxurl, channel, bundle, data, fullScreen, false, null)

    }

    /**
     * The profile and invite views share the onLynxViewClick handler, which reports the clicked
     * element id to widgetCallback.
     */
    override fun getProfileView(pageHost: PageHost?, context: Context, initData: String, widgetCallback: WidgetCallback?): LiveSolvingResultView {
        val view = LynxDelegate.getLynxOrigin(pageHost, context, getLynxSettings().profileUrl,
            initData,
            listOf(createViewOnclickListener(widgetCallback))
        )
        return LiveSolvingResultView(view)
    }

    override fun getInviteCycleView(pageHost: PageHost?, context: Context, initData: String, widgetCallback: WidgetCallback?): View {
        return LynxDelegate.getLynxContentView(
            pageHost, context, getLynxSettings().inviteCycleUrl,
            initData,
            listOf(createViewOnclickListener(widgetCallback))
        )!!
    }

    /**
     * No bridge handlers are attached to this view.
     */
    override fun getLiveSolvingResultRateView(pageHost: PageHost?, context: Context, initData: String): LiveSolvingResultView {
        val view = LynxDelegate.getLynxOrigin(pageHost, context, getLynxSettings().liveSolvingResultRateUrl,
            initData, null
        )

        return LiveSolvingResultView(view)
    }

    override fun getSmartRouterInterceptor(): SmartRouterInterceptor {
        return LynxSchemeInterceptor()
    }

    /**
     * The handler reads the id field from the JSON params and passes it to widgetCallback.onClick;
     * the BridgeCallback is never invoked.
     */
    private fun createViewOnclickListener(widgetCallback: WidgetCallback?) = BridgeInfo().apply {
        a = "app.onLynxViewClick"
        d = object : BridgeHandler() {
            override fun onBridgeCall(
                bridgeName: String,
                params: String,
                callback: BridgeCallback
            ) {
                // This stays empty if the parsing block does not complete, and onClick still runs
                // with an empty id.
                var elementId = ""
                CoroutineUtils.runSafely {
                    elementId = JSONObject(params).opt("id").toString()
                }
                widgetCallback?.onClick(elementId)
            }
        }
    }

    private fun createClickCallbackListener(onClickCard: (() -> Unit)?) = BridgeInfo().apply {
        a = "question.onClickGuideCard"
        d = object : BridgeHandler() {
            override fun onBridgeCall(
                bridgeName: String,
                params: String,
                callback: BridgeCallback
            ) {
                // The params are ignored, and every guide card click just invokes the optional
                // lambda.
                onClickCard?.invoke()
            }
        }
    }

    /**
     * Settings are fetched through StaticFlutter.provide on every call, and nothing is cached in
     * this class.
     */
    private fun getLynxSettings() = StaticFlutter.provide(IAppSettings::class.java).lynxSettings()
}
