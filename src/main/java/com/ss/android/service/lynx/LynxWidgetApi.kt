/*
 * Declares, as an IService, the calls other modules use to get Lynx views and URLs, a router
 * interceptor and a page-ready timeout listener, and to launch Lynx pages and popups. View getters
 * take an optional LifecycleOwner, a Context, init data or a page map and an optional
 * BridgeEventHandler; launchers take a Context first and return nothing.
 */
package com.ss.android.service.lynx

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.bytedance.news.common.service.manager.IService
import membershipdata.EquityPkgPlusClaimData
import membershipdata.EquityPkgPlusDetailData
import bridge.BridgeEventHandler
import spark.bridge.LynxCallback
import router.SmartRouterInterceptor

interface LynxWidgetApi : IService {
    /**
     * Non-null, so every implementation must hand back an interceptor.
     */
    fun getSmartRouterInterceptor(): SmartRouterInterceptor

    /**
     * Nullable: an implementation may report no listener for a given url, and initLynxData may be
     * absent.
     */
    fun getPageReadyTimeOutScene(url: String, initLynxData: String?): LynxActivityListener?

    fun fixLynxData(context: Context, extraData: String): String?

    fun getLynxOrigin(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        lynxPageMap: Map<String, Any>,
        extraData: String,
        singleJsbHandler: BridgeEventHandler?,
        devVisibleLiveData: LiveData<Boolean>?
    ): LynxPageView

    /**
     * Builds the URL from a channel and bundle pair; the overload below builds it from a page map
     * instead.
     */
    fun getLynxUrl(channel: String, bundle: String): String

    fun getLynxUrl(lynxPageMap: Map<String, Any>): String

    /**
     * Like getLynxOrigin and getTutorTabBenefitContent, must return a LynxPageView; only
     * getInviteCycleView and getLynxContentView may return null.
     */
    fun getProfileView(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        initData: String,
        singleJsbHandler: BridgeEventHandler?,
        devVisibleLiveData: LiveData<Boolean>?
    ): LynxPageView

    /** The tutor tab's benefit card: the invite cycle card (its invite cycle, tutor config and equity in the init data). */
    fun getTutorTabBenefitContent(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        initData: String,
        singleJsbHandler: BridgeEventHandler?
    ): LynxPageView

    fun getInviteCycleView(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        initData: String,
        singleJsbHandler: BridgeEventHandler?
    ): View?

    fun getLynxContentView(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        lynxPageMap: Map<String, Any>,
        extraData: String,
        singleJsbHandler: BridgeEventHandler?,
    ): View?

    fun launchLynxPageByUrl(
        context: Context,
        url: String,
        initData: String,
        intentExtra: Map<String, String>?
    )

    fun launchLiveTutorConsumePopup(context: Context, initData: String)

    fun launchLiveTutorFreeTrialPopup(context: Context, initData: String)

    fun launchUpgradePopupPage(
        context: Context,
        fromSource: String,
        userEquity: String,
        questionId: String,
        ocrSubject: String
    )

    /**
     * The three trial counts may be null, while type and fromSource must be given.
     */
    fun launchGotFreeTrialTipPage(
        context: Context,
        remainAdvanceModelTrial: Int?,
        limitedAMTrialCycleCount: Int?,
        limitedAMTrialCycle: Int?,
        type: String,
        fromSource: String
    )

    /**
     * Takes typed EquityPkgPlusDetailData instead of an init data string, as
     * launchEquityPkgPlusClaimPage does with its claim data.
     */
    fun launchEquityPkgPlusDetailPage(
        context: Context,
        data: EquityPkgPlusDetailData
    )

    fun launchBookModulePage(
        context: Context,
        initData: String
    )

    fun launchOnBoardingPage(
        context: Context,
        fromSource: String,
        openPageString: String,
        fromScene: String,
        bizType: String
    )

    fun launchSolveCheckAnswerSkuPage(context: Context, initData: String)

    fun launchBookDetailPage(context: Context, initData: String)

    fun launchAddSourcePage(context: Context, initData: String)

    fun launchEquityPkgPlusClaimPage(
        context: Context,
        data: EquityPkgPlusClaimData
    )

    fun launchAskTutorDialog(context: Context, initData: String)

    fun launchFeedbackPage(context: Context)

    fun launchFeedbackSubmitPage(context: Context, initData: String)

    /**
     * Same arguments as launchPlusSubscribePage except that page also takes immersiveMode.
     */
    fun launchBuyPointsPage(
        context: Context,
        initData: String,
        disablePlusIntercept: Boolean,
        fullScreen: Boolean,
        intentExtra: Map<String, String>?,
    )

    fun launchPayPage(
        context: Context,
        packageId: String,
        innerSkuID: String,
        productPriceInfo: Any,
        teaParams: Any?
    )

    fun launchPlusSubscribePage(
        context: Context,
        initData: String,
        disablePlusIntercept: Boolean,
        fullScreen: Boolean,
        intentExtra: Map<String, String>?,
        immersiveMode: Boolean
    )

    /**
     * Identifies the page both by url and by channel and bundle; the overload below takes a page
     * map and has defaults.
     */
    fun launchFullScreen(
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
    )

    /**
     * Defaults apply when called through this interface, and overrides cannot declare their own;
     * since noTransParent has none and follows initData, a call that skips initData must name it,
     * e.g. launchFullScreen(ctx, map, noTransParent = true).
     */
    fun launchFullScreen(
        context: Context,
        lynxPageMap: Map<String, Any>,
        initData: String = "",
        noTransParent: Boolean,
        showLoadingAuto: Boolean = false,
        intentExtra: Map<String, String>? = null,
        immersiveMode: Boolean = false,
        singleJsb: LynxCallback? = null
    )
}
