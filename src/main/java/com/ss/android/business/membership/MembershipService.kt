/*
 * Implements the plus-membership and plus-state service interfaces by combining a remote
 * plus-configuration fetch, preference-backed caches, LiveData holders and launchers for
 * Lynx-rendered purchase and equity pages. Constructing an instance binds the shared
 * FreeTrialProvider to an EquityFreeTrialProvider built around this service and starts two
 * background collectors. loadPlusConf fetches the configuration on IO, passes it through setConfig
 * into LiveData and SubscribeSp, and then clears the forced-refresh loading flag that
 * refreshFreeTrial raises. checkAssetConvert runs a separate retried asset-convert request, and
 * its result drives the transform-dialog flags read by shouldShowTransform and
 * showTransformDialog.
 */
package com.ss.android.business.membership

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventConstants
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.membership.occasion.CartoonResourceManager
import com.ss.android.business.membership.plan.EquityFreeTrialProvider
import com.ss.android.business.membership.plan.FreeTrialProvider
import com.ss.android.business.membership.plan.OpenPageConfigProvider
import com.ss.android.business.membership.store.SubscribeAccountSp
import com.ss.android.business.membership.store.SubscribeSp
import com.ss.android.business.membership.ui.EquityTransformDialog
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.LoadingFlagWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.common.utility.utils.DateUtils2
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.eventgenerator.monitor.DevEventMonitor
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.account.IAccountService
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.membership.model.EquityPkgPlusFreeTrialPrefs
import com.ss.android.service.membership.model.FreeTrialEligibility
import com.ss.android.service.membership.model.LoadingFlags
import com.ss.android.service.membership.model.copy
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.ehiaccount.provider.InviteProvider

import app.lifecycle3.ActivityStackManager
import assetmonitor.AssetConvertMonitor
import ehiaccountstore.iCMSettingsConf
import app.lynx.gson.toJsonSafe
import logging.Logger
import app.membership.MembershipLogInfo
import app.membership.MembershipServiceProxy
import app.membership.PlusMembershipService
import app.membership.PlusStateListener
import app.membership.PlusStateService
import membershipdata.EquityPkgPlusClaimData
import membershipdata.EquityPkgPlusDetailData
import netutil.isSuccess
import oblelia.PPLServiceProxy
import app.servicelocator.ServiceLocator
import app.settings.SettingsManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.json.JSONException

/**
 * Each instance owns its LiveData holders and jobs. SubscribeSp, SubscribeAccountSp,
 * FreeTrialProvider, EquityProvider and InviteProvider are shared objects, so values written to
 * them here are visible outside this instance.
 */
@Keep
class MembershipService : PlusMembershipService, PlusStateService {
    /**
     * An alias for the shared FreeTrialProvider object; every free-trial and open-page-sell method
     * below delegates to it.
     */
    private val freeTrialProvider = FreeTrialProvider
    /**
     * Set to true when a conversion request starts and back to false after its retry loop ends;
     * while it is true, non-forced checkAssetConvert calls do nothing.
     */
    private var inAssetConvertRequest = false
    /**
     * Receives true through postValue only when the server reports that a conversion really
     * happened; nothing in this class sets it back to false.
     */
    private val assertRequestFinishEventLiveData = MutableLiveData(false)
    /**
     * Seeded from the persisted switch so readers get the last known value before the first fetch
     * completes.
     */
    private val subscribeFuncLiveData = MutableLiveData(SubscribeSp.isSubscribeFuncOn)
    private val closeShowPointsLiveData = MutableLiveData(SubscribeSp.closeShowPoints)
    /**
     * Property initializers run before the init block, so both configuration holders start from
     * the cached JSON in SubscribeSp; restorePlusConf may return null.
     */
    private val subscribeConfigLiveData: MutableLiveData<PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp> = MutableLiveData(restorePlusConf())
    private val subscribeConfigStringLiveData: MutableLiveData<String> = MutableLiveData(restorePlusConfString())
    /**
     * Starts empty; saveCartoonSegmentationConf fills it, and getCommerceUserStatus and the
     * observer registered in initObserve read it.
     */
    private val cartoonConfLiveData = MutableLiveData<PB_EI_H_TOOLS.CartoonSegmentationConf>()
    /**
     * All three flags start false; plusConfIsLoading is driven by refreshFreeTrial and
     * loadPlusConf, and the two eligibility flags are driven by free-trial events.
     */
    private val loadingFlag = LoadingFlagWrapper(TAG, LoadingFlags(false, false, false))
    /**
     * Both job references are kept so a new request can cancel the one still running.
     */
    private var refreshPlusConfJob: Job? = null
    private var refreshConvertAssert: Job? = null

    init {
        // Binds the equity free-trial strategy to this instance before the collectors in
        // initObserve start.
        freeTrialProvider.setProvider(EquityFreeTrialProvider(this))
        initObserve()
    }

    /**
     * A full status update only refetches the plus configuration.
     */
    override fun updateAllStatus() {
        loadPlusConf()
    }

    private fun loadPlusConf() {
        // Cancelling first means only the most recent fetch writes the configuration and clears
        // the loading flag.
        refreshPlusConfJob?.cancel()
        refreshPlusConfJob = GlobalScope.safeLaunch(Dispatchers.IO) {
            val result = WebDelegate.getResponseString2Pb(
                "/ehi/plus/conf/v2",
                PB_EI_COMMERCE_PLUS.GetPlusConfV2Req(),
                PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp::class.java
            )
            // A transport success whose baseResp reports failure neither updates the config nor
            // logs the error branch.
            if (result.isSuccess) {
                val resp = result.data
                if (resp?.baseResp?.isSuccess() == true) {
                    // The config is written before the switch values so observers of the config
                    // see data that matches the flags.
                    setConfig(resp, result.resultString)
                    resp.plusConf?.apply {
                        setSubscribeFunc(switch_)
                        setCloseShowPoints(closeShowPoints)
                    }
                    // 上报配置拉取结果
                    val supportPlus = if (resp.plusConf?.switch_ == true) 1 else 0
                    val logId = resp.baseResp?.logId
                    try {
                        val params = HashMap<String, Any>()
                        if (logId != null) {
                            params["dev_logid"] = logId
                        }
                        params["support_plus"] = supportPlus
                        // The tab flag is always reported as 0.
                        params["support_plus_tab"] = 0
                        EventConstants.tracker.teaTrackEvent(null, "dev_get_plus_conf", params, null, null)
                    } catch (e: JSONException) {
                        Logger.e(
                            DevEventMonitor.TAG,
                            "error in ${DevEventMonitor.TAG} logDevGetPlusConf ${e.localizedMessage}"
                        )
                    }
                }
            } else {
                Logger.e(TAG, "!!!! loadPlusConf fail !!!")
            }
            // Runs after both branches, so a forced refresh's loading flag is cleared whether the
            // fetch succeeded or failed.
            clearIsLoadingDataAfterForceClearIfNeed()
        }
    }

    /**
     * Parses the JSON cached by setConfig; the result is nullable, so the config LiveData can
     * start out empty.
     */
    private fun restorePlusConf(): PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp? {
        return GsonUtils.fromJson(SubscribeSp.plusConf, PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp::class.java)
    }

    override fun addPlusStateChangeListener(listener: PlusStateListener) {
        freeTrialProvider.addPlusStateChangeListener(listener)
    }

    override fun removePlusStateChangeListener(listener: PlusStateListener) {
        freeTrialProvider.removePlusStateChangeListener(listener)
    }

    /**
     * Resolves a context, merges the log info into the parameters and opens the points purchase
     * page with the serialized init data.
     */
    override fun launchBuyPointsPage(
        context: Context?,
        logInfo: MembershipLogInfo,
        fromPage: String?,
        paramMap: Map<String, String>,
        fullScreen: Boolean,
        questionId: String?,
        hasClaimedFreeTimes: Boolean?
    ) {
        // Falls back from the caller's context to the top activity and then to the application
        // context, so a null context still opens the page.
        val ctx = context ?: ActivityStackManager.getTopActivity() ?: BaseApplication.getInstance()
        // Works on a copy so the caller's map is never changed; from_source and source_info
        // overwrite keys with the same names in paramMap.
        val extraParams = paramMap.toMutableMap().also {
            it["from_source"] = logInfo.fromSource
            it["source_info"] = logInfo.sourceInfo
        }
        // If the payload cannot be serialized, an empty string is passed as the init data.
        LynxWidgetDelegate.launchBuyPointsPage(
            context = ctx,
            initData = toPlusLynxData(extraParams, fromPage, isPush = logInfo.isPush, fullScreen = fullScreen, questionId = questionId, hasClaimedFreeTimes = hasClaimedFreeTimes) ?: "",
            disablePlusIntercept = false,
            fullScreen = fullScreen,
            intentExtra = null
        )
    }

    /**
     * Uses the same context fallback chain as the purchase launchers and passes initData through
     * unchanged.
     */
    override fun launchLiveTutorFreeTrialPopup(context: Context?, initData: String) {
        LynxWidgetDelegate.launchLiveTutorFreeTrialPopup(
            context ?: ActivityStackManager.getTopActivity() ?: BaseApplication.getInstance(),
            initData
        )
    }

    override fun launchLiveTutorConsumePopup(context: Context?, initData: String) {
        LynxWidgetDelegate.launchLiveTutorConsumePopup(
            context ?: ActivityStackManager.getTopActivity() ?: BaseApplication.getInstance(),
            initData
        )
    }

    /**
     * Opens the store's subscription management screen for the given sku through a view intent.
     */
    override fun launchSubscribeManagePage(sku: String, logInfo: MembershipLogInfo) {
        val context = BaseApplication.getInstance()
        try {
            val goSubscribe = Intent(Intent.ACTION_VIEW)
            goSubscribe.data =
                Uri.parse("https://play.google.com/store/account/subscriptions?sku=$sku&package=com.example.app")
            // The new-task flag is required because the intent is started from the application
            // context rather than from an activity.
            goSubscribe.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(goSubscribe)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
        }
    }

    /**
     * Same flow as launchBuyPointsPage, but it opens the plus subscribe page with immersive mode
     * off.
     */
    override fun launchBuyPlusPage(
        context: Context?,
        logInfo: MembershipLogInfo,
        fromPage: String?,
        paramMap: Map<String, String>,
        fullScreen: Boolean,
        questionId: String?,
        hasClaimedFreeTimes: Boolean?
    ) {
        val ctx = context ?: ActivityStackManager.getTopActivity() ?: BaseApplication.getInstance()
        val extraParams = paramMap.toMutableMap().also {
            it["from_source"] = logInfo.fromSource
            it["source_info"] = logInfo.sourceInfo
        }

        LynxWidgetDelegate.launchPlusSubscribePage(
            context = ctx,
            initData = toPlusLynxData(extraParams, fromPage, logInfo.isPush, fullScreen, questionId, hasClaimedFreeTimes) ?: "",
            disablePlusIntercept = false,
            fullScreen = fullScreen,
            intentExtra = null,
            immersiveMode = false
        )
    }

    override fun launchGotFreeTrialTipPage(
        context: Context?,
        remainAdvanceModelTrial: Int?,
        limitedAMTrialCycleCount: Int?,
        limitedAMTrialCycle: Int?,
        type: String,
        fromSource: String
    ) {
        LynxWidgetDelegate.launchGotFreeTrialTipPage(
            context ?: ActivityStackManager.getTopActivity() ?: BaseApplication.getInstance(),
            remainAdvanceModelTrial,
            limitedAMTrialCycleCount,
            limitedAMTrialCycle,
            type,
            fromSource
        )
    }

    override fun isSubscribeFuncOpen(): Boolean {
        // A null value counts as off.
        return subscribeFuncLiveData.value == true
    }

    override fun isSubscribed(): Boolean {
        return EquityProvider.equityStateFlow.value
    }

    /**
     * Returns true only when the top activity is an AppCompatActivity holding an added fragment
     * under the tag used by showTransformDialog; the return inside apply exits early.
     */
    override fun isShowingTransformDialog(): Boolean {
        (ActivityStackManager.getTopActivity() as? AppCompatActivity)?.supportFragmentManager?.findFragmentByTag("EquityTransformDialog")?.apply {
            return isAdded
        }
        return false
    }

    override fun getSubscribeFuncOpenLiveData(): LiveData<Boolean> {
        return subscribeFuncLiveData
    }

    override fun getSubscribeConfigLiveData(): LiveData<PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp> {
        return subscribeConfigLiveData
    }

    override fun getSubscribeConfigStringLiveData(): LiveData<String> {
        return subscribeConfigStringLiveData
    }

    override fun getPlusTrialLiveData(): LiveData<Pair<String, PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp>> {
        return freeTrialProvider.getPlusTrialLiveData()
    }

    /**
     * Exposes the mutable holder, so callers can write to it directly without updating
     * SubscribeSp, unlike setCloseShowPoints.
     */
    override fun getCloseShowPointsLiveData(): MutableLiveData<Boolean> {
        return closeShowPointsLiveData
    }

    override fun setShowGuideLoginPoints(point: Long) {
        iCMSettingsConf.showLoginPoints = point
    }

    /**
     * Formats textFormat with a placeholder, swaps the placeholder for the plus name, styles that
     * name and adds a space after it. For example, with "Get %s now" and a four-letter name, the
     * index is 4, chars 4 to 8 get the span, and a space is inserted at 8. textFormat must contain
     * one string conversion so the placeholder can be found; only the first occurrence is styled.
     */
    override fun addPlusMarkToStr(textFormat: String, textSize: Int, textColor: Int): CharSequence {
        val spanFont = TextAppearanceSpan("ehi_ui_text_montserrat", Typeface.BOLD_ITALIC, textSize, ColorStateList.valueOf(textColor), null)
        val placeHolder = "[PLUS_ICON]"
        val plusName = getResString(R.string.ui_standard_plus_name)
        val fullString = String.format(textFormat, placeHolder)
        // The index is taken before the replacement; it stays valid because the text before the
        // placeholder is unchanged.
        val index = fullString.indexOf(placeHolder)
        val fullStringReplace = fullString.replace(placeHolder, plusName)
        return SpannableStringBuilder(fullStringReplace).apply {
            setSpan(
                /*what = */spanFont,
                /*start = */index,
                /*end = */index + plusName.length,
                /*flags = */Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at the span's end stays outside it, so
            // the added space is not styled.
            insert(index + plusName.length, " ")
        }
    }

    override fun getInviteCycleSummaryRespStringData(): LiveData<String> {
        return InviteProvider.inviteMessage
    }

    override fun getAssertRequestFinishEventLiveData(): LiveData<Boolean> {
        return assertRequestFinishEventLiveData
    }

    override fun markShowOpenPageSell() {
        freeTrialProvider.markShowOpenPageSell()
    }

    override fun getAllFreeTrialEligibility(): StateFlow<List<FreeTrialEligibility>> {
        return freeTrialProvider.getAllFreeTrialEligibility()
    }

    override suspend fun queryFreeTrailData() {
        return freeTrialProvider.queryFreeTrailData()
    }

    override fun getCommerceUserStatus(): String {
        // Returns an empty string until a cartoon configuration has been saved.
        return cartoonConfLiveData.value?.commerceUserStatus ?: ""
    }

    /**
     * When force is true, plusConfIsLoading is raised with a timeout fallback that clears it; the
     * loadPlusConf started through updateAllStatus normally clears it first. A null or false force
     * leaves the flag alone.
     */
    override fun refreshFreeTrial(force: Boolean?) {
        Logger.d(TAG, "refreshFreeTrial $force")
        if (force == true) {
            loadingFlag.updateWithTimeOut({
                it.copy(plusConfIsLoading = true)
            }, {
                it.copy(plusConfIsLoading = false)
            })
        }
        freeTrialProvider.refreshFreeTrial(force)
        updateAllStatus()
    }

    override fun clearShowOpenPage() {
        freeTrialProvider.clearShowOpenPage()
    }

    /**
     * Calls go through MembershipServiceProxy.instance rather than this object, in the order
     * configuration, equity, free trial.
     */
    override fun refreshCoreData(force: Boolean) {
        val proxy = MembershipServiceProxy.instance
        proxy.updateAllStatus()
        EquityProvider.refreshEquity(force)
        proxy.refreshFreeTrial(force)
    }

    override fun refreshEquity(clearOld: Boolean) {
        EquityProvider.refreshEquity(clearOld)
    }

    /**
     * Does nothing when context is null; unlike the purchase launchers, it has no fallback
     * context.
     */
    override fun launchEquityPkgPlusDetailPage(context: Context?, data: EquityPkgPlusDetailData) {
        Logger.i(TAG, "[launchEquityPkgPlusDetailPage]")
        context?.also {
            LynxWidgetDelegate.launchEquityPkgPlusDetailPage(
                    context = it,
                    data = data,
            )
        }
    }

    override fun refreshInviteCycleSummary() {
        InviteProvider.refreshInviteCycleSummary()
    }

    override fun refreshOpenPageConf(force: Boolean) {
        OpenPageConfigProvider.refresh(force)
    }

    /**
     * Returns true only when both the transport and baseResp succeed and at least one plan in the
     * list is a trial. Any thrown error is logged and yields false, and a missing plan list counts
     * as empty.
     */
    override suspend fun queryHasFreeTrialPurchasePlan(channel: Int): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val req = PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Req()
            req.plusPurchaseChannel = channel
            val result = WebDelegate.getResponseString2Pb(
                "/ehi/plus/purchase/config/v3",
                req,
                PB_EI_COMMERCE_PLUS.GetPlusPurchaseConfigV3Resp::class.java
            )
            val resp = result.data
            if (result.isSuccess && resp?.baseResp?.isSuccess() == true) {
                (resp.planList ?: emptyList()).any { it.isTrial }
            } else {
                false
            }
        }
            .onFailure { Logger.e(TAG, "query free trial purchase plan failed", it) }
            .getOrElse { false }
    }

    /**
     * Persists the value first and then publishes it, so a restart restores what observers last
     * saw.
     */
    fun setCloseShowPoints(closeShowPoints: Boolean) {
        SubscribeSp.closeShowPoints = closeShowPoints
        closeShowPointsLiveData.setValueSafely(closeShowPoints)
    }

    /**
     * Persists the switch and then publishes it; loadPlusConf calls this with the server's
     * switch_.
     */
    fun setSubscribeFunc(isOn: Boolean) {
        SubscribeSp.isSubscribeFuncOn = isOn
        subscribeFuncLiveData.setValueSafely(isOn)
    }

    /**
     * Before opening the claim page, it records how often the guide has been shown, but only if
     * the current eligibility list contains an equity-package entry. The count is recorded even
     * when context is null and the page is not opened.
     */
    override fun launchEquityPkgPlusClaimPage(context: Context?, data: EquityPkgPlusClaimData) {
        Logger.i(TAG, "[launchEquityPkgPlusClaimPage]")

        //记录蒙层展示次数
        getAllFreeTrialEligibility().value.filterIsInstance<FreeTrialEligibility.EquityPkgEligibility>().firstOrNull()?.also {
            val lastGuideShowInfo = EquityPkgPlusFreeTrialPrefs.lastGuideShowInfo
            //同一天内累加次数，否则从 1 重新计数
            val newShowInfo = if (DateUtils2.isSameDay(System.currentTimeMillis(), lastGuideShowInfo.second)) {
                lastGuideShowInfo.first + 1 to System.currentTimeMillis()
            } else {
                1 to System.currentTimeMillis()
            }
            Logger.d("EquityPkg", "[recordGuideDialogShow] $newShowInfo")

            EquityPkgPlusFreeTrialPrefs.lastGuideShowInfo = newShowInfo
        }

        context?.also {
            LynxWidgetDelegate.launchEquityPkgPlusClaimPage(
                    context = it,
                    data = data,
            )
        }
    }

    override fun isLoadingAfterForceRefresh(): StateFlow<LoadingFlags> {
        return loadingFlag.stateFlow
    }

    /**
     * Changes state only while plusConfIsLoading is set, leaving the two eligibility flags as they
     * are.
     */
    fun clearIsLoadingDataAfterForceClearIfNeed() {
        if (loadingFlag.stateFlow.value.plusConfIsLoading) {
            loadingFlag.update({
                it.copy(
                        plusConfIsLoading = false,
                )
            }, true)
        }
    }

    override fun shouldShowTransform(): Boolean {
        // True only while a conversion is pending display and the dialog has not been marked as
        // shown before.
        return SubscribeSp.shouldShowTransform && !SubscribeSp.showTransformBefore
    }

    /**
     * Shows the dialog only when the top activity is an AppCompatActivity; it then clears
     * shouldShowTransform, so shouldShowTransform returns false afterwards.
     */
    override fun showTransformDialog(pageTag: String?) {
        (ActivityStackManager.getTopActivity() as? AppCompatActivity)?.apply {
            EquityTransformDialog().apply {
                putParcelableArg(
                    BaseBottomSheetDialogFragment.Param(
                        showingPageTag = pageTag
                    )
                )

            }.show(supportFragmentManager, "EquityTransformDialog")
            SubscribeSp.shouldShowTransform = false
        }
    }

    /**
     * Asks the server to convert the current account's assets, retrying up to three times and
     * reporting every attempt to AssetConvertMonitor.
     */
    override fun checkAssetConvert(force: Boolean) {
        val odinId = ServiceLocator.getService(
            IAccountService::class.java,
            "com/ss/android/service/account/IAccountService"
        ).odinId
        Logger.d(TAG, "force $force checkAssetConvert ${SubscribeAccountSp.shouldCheckTransform} uid ${AccountProvider.getCurrentUser()?.userId} oid: $odinId inAssetConvertRequest $inAssetConvertRequest")
        // A non-forced call runs only when the account preferences ask for a check and no request
        // is in flight; force skips both conditions and cancels any running job.
        if (force || (SubscribeAccountSp.shouldCheckTransform && !inAssetConvertRequest)) {
            inAssetConvertRequest = true
            refreshConvertAssert?.cancel()
            refreshConvertAssert = GlobalScope.safeLaunch(Dispatchers.IO) {
                kotlin.run sync@ {
                    // retryCount runs 0, 1, 2 with no wait between attempts. A successful attempt
                    // returns from the sync label and ends the loop, and each failed attempt is
                    // reported before the next one.
                    repeat(3) { retryCount ->
                        var resp: PB_EI_COMMERCE_PLUS.AssetConvertResp? = null
                        var errorMsg = ""
                        try {
                            val convertResp = Pb_I_Service.assertConvertSync(PB_EI_COMMERCE_PLUS.AssetConvertReq())
                            resp = convertResp
                            // Both the call and its baseResp must succeed before the account's
                            // check state is saved or a conversion is acted on.
                            val success = convertResp.isSuccess && convertResp.baseResp.isSuccess()
                            if (success) {
                                SubscribeAccountSp.saveShouldCheckTransformByOid(convertResp.userID)
                            }
                            // Only a real conversion marks the dialog as due and fires the finish
                            // event; postValue is used because this runs on the IO dispatcher.
                            if (success && convertResp.isRealHappenAssetConvert) {
                                SubscribeSp.shouldShowTransform = true
                                assertRequestFinishEventLiveData.postValue(true)
                            }
                            //上报埋点
                            if (success) {
                                AssetConvertMonitor.report(
                                    statusCode = 0,
                                    isSuccess = 1,
                                    isTransform = if (convertResp.isRealHappenAssetConvert) 1 else 0,
                                    logId = convertResp.baseResp?.logId ?: "",
                                    errorMsg = "",
                                    requestCount = retryCount,
                                )
                                Logger.d(TAG, "success and break, current retryCount is $retryCount")
                                return@sync
                            }
                        } catch (e: Exception) {
                            errorMsg = e.message ?: ""
                            Logger.w(TAG, "convert error", e)
                        }
                        //上报埋点
                        AssetConvertMonitor.report(
                                statusCode = resp?.baseResp?.statusCode ?: 111,
                                isSuccess = 0,
                                isTransform = 0,
                                logId = resp?.baseResp?.logId ?: "",
                                errorMsg = errorMsg,
                                requestCount = retryCount,
                        )
                    }
                }
                // Cleared after the loop, whether an attempt succeeded or all three failed.
                inAssetConvertRequest = false
            }
        }
    }

    override fun getOpenPageConfString(): String {
        return SubscribeSp.openPageConf
    }

    /**
     * Starts two collectors on GlobalScope that live as long as the process: one mirrors
     * free-trial loading events into loadingFlag, and one waits for Gecko initialization before
     * watching the cartoon configuration.
     */
    private fun initObserve() {
        GlobalScope.safeLaunch {
            FreeTrialProvider.eventFlow.collect(object : FlowCollector<FreeTrialProvider.Event> {
                override suspend fun emit(event: FreeTrialProvider.Event) {
                    // Copies only the two eligibility flags from each event, so plusConfIsLoading
                    // keeps its current value.
                    loadingFlag.update({
                        it.copy(
                                threeDayEligibilityIsLoading = event.threeDayEligibilityEventIsLoading,
                                equityPkgEligibilityIsLoading = event.equityPkgEligibilityEventIsLoading,
                        )
                    }, false)
                }

            })
        }
        GlobalScope.safeLaunch {
            GeckoDelegate.getInitFinishState().collect(object : FlowCollector<Boolean> {
                override suspend fun emit(finish: Boolean) {
                    Logger.i(TAG, "init finish $finish")
                    // False emissions are ignored; the observer is registered only after an
                    // emission reports that initialization finished.
                    if (!finish) {
                        return
                    }
                    // 按配置延迟后再在主线程监听卡通配置
                    delay(SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().geckoOptVideoDownloadDelayMills)
                    withContext(Dispatchers.Main) {
                        // observeForever must be called on the main thread. A value that was
                        // already saved is delivered right away, and each later
                        // saveCartoonSegmentationConf is passed to CartoonResourceManager.
                        cartoonConfLiveData.observeForever { cartoonConf ->
                            Logger.i(TAG, "data is ${GsonUtils.toJson(cartoonConf)}")
                            CartoonResourceManager.updateCartoonConf(cartoonConf)
                        }
                    }
                }

            })
        }
    }

    /**
     * After this reset, the next non-forced checkAssetConvert runs again, and the dialog can show
     * again after a new conversion.
     */
    override fun clearTransformInfo() {
        SubscribeSp.showTransformBefore = false
        SubscribeSp.shouldShowTransform = false
        SubscribeAccountSp.shouldCheckTransform = true
    }

    override fun clearOpenPageConfCache() {
        // An empty string is what getOpenPageConfString returns until the configuration is written
        // again.
        SubscribeSp.openPageConf = ""
    }

    override fun saveCartoonSegmentationConf(segmentationConf: PB_EI_H_TOOLS.CartoonSegmentationConf) {
        // Uses postValue so it can be called from any thread; the change reaches
        // CartoonResourceManager only once the observer from initObserve is registered.
        cartoonConfLiveData.postValue(segmentationConf)
    }

    override fun showOpenPageSell(): Pair<Boolean, String> {
        return freeTrialProvider.showOpenPageSell()
    }

    /**
     * The object is posted, the raw response string is set directly, and the cache stores the
     * object re-serialized by GsonUtils rather than the raw string, which restorePlusConfString
     * later returns.
     */
    fun setConfig(confResp: PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp?, configRespString: String?) {
        subscribeConfigLiveData.postValue(confResp)
        subscribeConfigStringLiveData.setValueSafely(configRespString.orEmpty())
        SubscribeSp.plusConf = GsonUtils.toJson(confResp)
    }

    private fun restorePlusConfString(): String {
        return SubscribeSp.plusConf
    }

    /**
     * Builds the Lynx payload: extra holds the caller's parameters plus from_page, and initData
     * holds equity, plus configuration, the first element of the trial pair, the PPL string and
     * the display options. from_page and questionID are added only when they are non-null, while
     * hasClaimedFreeTimes is always present and may be null.
     */
    private fun toPlusLynxData(
            paramMap: Map<String, String>,
            fromPage: String?,
            isPush: Boolean = false,
            fullScreen: Boolean,
            questionId: String? = null,
            hasClaimedFreeTimes: Boolean? = null
    ): String? {
        val extra = paramMap.toMutableMap().apply {
            fromPage?.let {
                this["from_page"] = it
            }
        }
        val initData = mapOf(
            "is_push" to isPush,
            "userEquity" to EquityProvider.equitySummary.value,
            "plusConfig" to subscribeConfigLiveData.value,
            "trialConfig" to MembershipServiceProxy.instance.getPlusTrialLiveData().value?.first,
            "pplChatConfig" to PPLServiceProxy.getPPLString(),
            "fullScreen" to fullScreen,
            "hasClaimedFreeTimes" to hasClaimedFreeTimes
        ).toMutableMap().apply {
            questionId?.let { this["questionID"] = it }
        }
        return LynxData(extra, initData).toJsonSafe()
    }

    /**
     * Exactly 1 uses the singular string; any other count, including 0 or 5, fills the plural
     * string with the number.
     */
    override fun getPointCountString(points: Long): String {
        return if (points == 1L) {
            getResString(R.string.Gauth_pts_single_point)
        } else {
            getResString(R.string.Gauth_pts_points, points.toString())
        }
    }

    companion object {
        /**
         * Used as the log tag and as the name given to the loading flag wrapper.
         */
        private const val TAG = "Membership"
    }
}
