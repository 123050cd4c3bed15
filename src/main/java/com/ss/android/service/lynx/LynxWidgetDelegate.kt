/*
 * Singleton front for LynxWidgetApi: it fetches the registered implementation from ServiceProvider
 * once, when the object is first initialized. Every override hands its arguments to that instance
 * unchanged and returns its result as is. No state is kept besides that one reference, so
 * behaviour, threading and null handling are whatever the resolved implementation does. Callers
 * can use LynxWidgetDelegate directly instead of looking the service up themselves.
 */
package com.ss.android.service.lynx

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import bridge.BridgeEventHandler
import membershipdata.EquityPkgPlusClaimData
import membershipdata.EquityPkgPlusDetailData
import spark.bridge.LynxCallback
import router.SmartRouterInterceptor
import mm.ServiceProvider

object LynxWidgetDelegate : LynxWidgetApi {

    /**
     * Resolved during object initialization; the !! turns a missing registration into an exception
     * there, so the first use of any member fails instead of a later call.
     */
    private val delegate = ServiceProvider.getService(LynxWidgetApi::class)!!

    /**
     * Five strings go through in this order; swapping two arguments of the same type still
     * compiles, so the order must match LynxWidgetApi.
     */
    override fun launchOnBoardingPage(context: Context, fromSource: String, openPageString: String, fromScene: String, bizType: String) {
        delegate.launchOnBoardingPage(context, fromSource, openPageString, fromScene, bizType)
    }

    override fun launchFeedbackPage(context: Context) {
        delegate.launchFeedbackPage(context)
    }

    override fun launchFeedbackSubmitPage(context: Context, initData: String) {
        delegate.launchFeedbackSubmitPage(context, initData)
    }

    override fun launchEquityPkgPlusClaimPage(context: Context, data: EquityPkgPlusClaimData) {
        delegate.launchEquityPkgPlusClaimPage(context, data)
    }

    override fun launchEquityPkgPlusDetailPage(context: Context, data: EquityPkgPlusDetailData) {
        delegate.launchEquityPkgPlusDetailPage(context, data)
    }

    override fun launchAddSourcePage(context: Context, initData: String) {
        delegate.launchAddSourcePage(context, initData)
    }

    /**
     * intentExtra may be null and is passed on as null, not replaced by an empty map.
     */
    override fun launchBuyPointsPage(context: Context, initData: String, disablePlusIntercept: Boolean, fullScreen: Boolean, intentExtra: Map<String, String>?) {
        delegate.launchBuyPointsPage(context, initData, disablePlusIntercept, fullScreen, intentExtra)
    }

    /**
     * Unlike launchBuyPointsPage, this also forwards immersiveMode, kept last to match the
     * interface signature.
     */
    override fun launchPlusSubscribePage(context: Context, initData: String, disablePlusIntercept: Boolean, fullScreen: Boolean, intentExtra: Map<String, String>?, immersiveMode: Boolean) {
        delegate.launchPlusSubscribePage(context, initData, disablePlusIntercept, fullScreen, intentExtra, immersiveMode)
    }

    override fun launchUpgradePopupPage(context: Context, fromSource: String, userEquity: String, questionId: String, ocrSubject: String) {
        delegate.launchUpgradePopupPage(context, fromSource, userEquity, questionId, ocrSubject)
    }

    override fun launchAskTutorDialog(context: Context, initData: String) {
        delegate.launchAskTutorDialog(context, initData)
    }

    override fun launchLiveTutorFreeTrialPopup(context: Context, initData: String) {
        delegate.launchLiveTutorFreeTrialPopup(context, initData)
    }

    override fun launchLiveTutorConsumePopup(context: Context, initData: String) {
        delegate.launchLiveTutorConsumePopup(context, initData)
    }

    /**
     * The lifecycle owner, bridge handler and visibility LiveData are all nullable and forwarded
     * as given; the returned LynxPageView is never null.
     */
    override fun getProfileView(lifecycleOwner: LifecycleOwner?, context: Context, initData: String, singleJsbHandler: BridgeEventHandler?, devVisibleLiveData: LiveData<Boolean>?): LynxPageView {
        return delegate.getProfileView(lifecycleOwner, context, initData, singleJsbHandler, devVisibleLiveData)
    }

    override fun launchSolveCheckAnswerSkuPage(context: Context, initData: String) {
        delegate.launchSolveCheckAnswerSkuPage(context, initData)
    }

    /**
     * The three trial counts are nullable Ints and reach the implementation unchanged, null
     * included.
     */
    override fun launchGotFreeTrialTipPage(context: Context, remainAdvanceModelTrial: Int?, limitedAMTrialCycleCount: Int?, limitedAMTrialCycle: Int?, type: String, fromSource: String) {
        delegate.launchGotFreeTrialTipPage(context, remainAdvanceModelTrial, limitedAMTrialCycleCount, limitedAMTrialCycle, type, fromSource)
    }

    /**
     * productPriceInfo and teaParams are typed Any; nothing is checked or converted here, so their
     * expected types are set by the implementation.
     */
    override fun launchPayPage(context: Context, packageId: String, innerSkuID: String, productPriceInfo: Any, teaParams: Any?) {
        return delegate.launchPayPage(context, packageId, innerSkuID, productPriceInfo, teaParams)
    }

    /**
     * Returns the implementation's String? directly, so callers must handle null.
     */
    override fun fixLynxData(context: Context, extraData: String): String? {
        return delegate.fixLynxData(context, extraData)
    }

    /**
     * This overload names the page by url, channel and bundle; the next one takes a lynxPageMap
     * instead. Both pass singleJsb, possibly null, last.
     */
    override fun launchFullScreen(context: Context, url: String, channel: String, bundle: String, initData: String, noTransParent: Boolean, showLoadingAuto: Boolean, intentExtra: Map<String, String>?, immersiveMode: Boolean, singleJsb: LynxCallback?) {
        return delegate.launchFullScreen(context, url, channel, bundle, initData, noTransParent, showLoadingAuto, intentExtra, immersiveMode, singleJsb)
    }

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
        return delegate.launchFullScreen(context, lynxPageMap, initData, noTransParent, showLoadingAuto, intentExtra, immersiveMode, singleJsb)
    }

    override fun launchBookDetailPage(context: Context, initData: String) {
        return delegate.launchBookDetailPage(context, initData)
    }

    override fun launchBookModulePage(context: Context, initData: String) {
        return delegate.launchBookModulePage(context, initData)
    }

    override fun launchLynxPageByUrl(context: Context, url: String, initData: String, intentExtra: Map<String, String>?) {
        return delegate.launchLynxPageByUrl(context, url, initData, intentExtra)
    }

    /**
     * Like getProfileView, but the page comes from lynxPageMap and extraData; devVisibleLiveData
     * is forwarded as given.
     */
    override fun getLynxOrigin(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        lynxPageMap: Map<String, Any>,
        extraData: String,
        singleJsbHandler: BridgeEventHandler?,
        devVisibleLiveData: LiveData<Boolean>?
    ): LynxPageView {
        return delegate.getLynxOrigin(lifecycleOwner, context, lynxPageMap, extraData, singleJsbHandler, devVisibleLiveData)
    }

    /**
     * Two overloads build a URL, either from channel and bundle or from lynxPageMap; each just
     * returns the implementation's string.
     */
    override fun getLynxUrl(channel: String, bundle: String): String {
        return delegate.getLynxUrl(channel, bundle)
    }

    override fun getLynxUrl(lynxPageMap: Map<String, Any>): String {
        return delegate.getLynxUrl(lynxPageMap)
    }

    /**
     * Unlike getLynxOrigin, the result is a nullable View and no visibility LiveData is passed.
     */
    override fun getLynxContentView(lifecycleOwner: LifecycleOwner?, context: Context, lynxPageMap: Map<String, Any>, extraData: String, singleJsbHandler: BridgeEventHandler?): View? {
        return delegate.getLynxContentView(lifecycleOwner, context, lynxPageMap, extraData, singleJsbHandler)
    }

    override fun getSmartRouterInterceptor(): SmartRouterInterceptor {
        return delegate.getSmartRouterInterceptor()
    }

    /**
     * Both the nullable initLynxData and the nullable LynxActivityListener result pass through
     * unchanged.
     */
    override fun getPageReadyTimeOutScene(url: String, initLynxData: String?): LynxActivityListener? {
        return delegate.getPageReadyTimeOutScene(url, initLynxData)
    }

    override fun getTutorTabBenefitContent(lifecycleOwner: LifecycleOwner?, context: Context, initData: String, singleJsbHandler: BridgeEventHandler?): LynxPageView {
        return delegate.getTutorTabBenefitContent(lifecycleOwner, context, initData, singleJsbHandler)
    }

    /**
     * Unlike getTutorTabBenefitContent, which returns a non-null LynxPageView, this returns View?,
     * so only this result needs a null check.
     */
    override fun getInviteCycleView(lifecycleOwner: LifecycleOwner?, context: Context, initData: String, singleJsbHandler: BridgeEventHandler?): View? {
        return delegate.getInviteCycleView(lifecycleOwner, context, initData, singleJsbHandler)
    }
}
