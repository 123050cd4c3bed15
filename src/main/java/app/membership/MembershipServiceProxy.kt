/*
 * Singleton that implements PlusMembershipService by delegation: each override calls the
 * same-named method on an implementation obtained once from ServiceLocator.loadFirst and returns
 * its result. The object keeps no state besides that delegate, so LiveData, StateFlow values and
 * listener registrations all live in the delegate. openMembershipPage is built on
 * launchBuyPlusPage rather than calling the delegate directly.
 */
package app.membership

import android.content.Context
import androidx.lifecycle.LiveData
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.ss.android.service.membership.model.FreeTrialEligibility
import com.ss.android.service.membership.model.LoadingFlags
import kotlinx.coroutines.flow.StateFlow
import app.servicelocator.ServiceLocator
import membershipdata.EquityPkgPlusClaimData
import membershipdata.EquityPkgPlusDetailData

object MembershipServiceProxy : PlusMembershipService {
    /** Callers also reach the object as MembershipServiceProxy.instance. */
    val instance: MembershipServiceProxy
        get() = this

    /**
     * Resolved once, when the object is first initialized, from PlusMembershipService's class plus
     * a path string. Every call below goes to this single instance.
     */
    private val service = ServiceLocator.loadFirst(PlusMembershipService::class.java, "com/ss/android/service/membership/IMembershipService")

    override fun refreshEquity(bool: Boolean) {
        service.refreshEquity(bool)
    }

    /**
     * Returns the delegate's own LiveData, so observers attach to it directly and see its updates.
     */
    override fun getSubscribeFuncOpenLiveData(): LiveData<Boolean> {
        return service.getSubscribeFuncOpenLiveData()
    }

    override fun shouldShowTransform(): Boolean {
        return service.shouldShowTransform()
    }

    /**
     * All seven arguments go through unchanged, including a null context, coupon or trial flag.
     */
    override fun launchBuyPlusPage(
        activity: Context?,
        logInfo: MembershipLogInfo,
        planId: String?,
        paramMap: Map<String, String>,
        isShowLoginPage: Boolean,
        couponCode: String?,
        isPlusTrialService: Boolean?,
    ) {
        service.launchBuyPlusPage(activity, logInfo, planId, paramMap, isShowLoginPage, couponCode, isPlusTrialService)
    }

    /** Opens the Plus purchase page; purchaseTicketReturnPageName is the page it returns to. */
    fun openMembershipPage(context: Context?, logInfo: MembershipLogInfo, purchaseTicketReturnPageName: String?) =
        launchBuyPlusPage(context, logInfo, purchaseTicketReturnPageName, emptyMap(), false, null, null)

    override fun getCommerceUserStatus(): String {
        return service.getCommerceUserStatus()
    }

    override fun saveCartoonSegmentationConf(segmentationConf: PB_EI_H_TOOLS.CartoonSegmentationConf) {
        service.saveCartoonSegmentationConf(segmentationConf)
    }

    override fun getPlusTrialLiveData(): LiveData<Pair<String, PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp?>> {
        return service.getPlusTrialLiveData()
    }

    /**
     * The registration is held by the delegate. Removal forwards the listener the same way, so the
     * delegate's own matching decides what is removed.
     */
    override fun addPlusStateChangeListener(listener: PlusStateListener) {
        service.addPlusStateChangeListener(listener)
    }

    override fun removePlusStateChangeListener(listener: PlusStateListener) {
        service.removePlusStateChangeListener(listener)
    }

    override fun refreshOpenPageConf(bool: Boolean) {
        service.refreshOpenPageConf(bool)
    }

    override suspend fun queryHasFreeTrialPurchasePlan(productType: Int): Boolean =
        service.queryHasFreeTrialPurchasePlan(0)

    override fun refreshCoreData(bool: Boolean) {
        service.refreshCoreData(bool)
    }

    override fun launchGotFreeTrialTipPage(
        context: Context?,
        num: Int?,
        trialBanner: Int?,
        num3: Int?,
        type: String,
        fromSource: String,
    ) {
        service.launchGotFreeTrialTipPage(context, num, trialBanner, num3, type, "model_selecting_entrance")
    }

    override fun isSubscribed(): Boolean {
        return service.isSubscribed()
    }

    override fun getOpenPageConfString(): String {
        return service.getOpenPageConfString()
    }

    override fun clearShowOpenPage() {
        service.clearShowOpenPage()
    }

    override fun showTransformDialog(str: String?) {
        service.showTransformDialog(str)
    }

    /**
     * Nullable here as in the interface; a null from the delegate is passed back as is.
     */
    override fun getCloseShowPointsLiveData(): LiveData<Boolean>? {
        return service.getCloseShowPointsLiveData()
    }

    override fun getPointCountString(n: Long): String {
        return service.getPointCountString(n)
    }

    override fun refreshFreeTrial(bool: Boolean?) {
        service.refreshFreeTrial(bool)
    }

    override fun setShowGuideLoginPoints(n: Long) {
        service.setShowGuideLoginPoints(n)
    }

    override fun getAssertRequestFinishEventLiveData(): LiveData<Boolean> {
        return service.getAssertRequestFinishEventLiveData()
    }

    override fun getSubscribeConfigLiveData(): LiveData<PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp?> {
        return service.getSubscribeConfigLiveData()
    }

    override fun getInviteCycleSummaryRespStringData(): LiveData<String> {
        return service.getInviteCycleSummaryRespStringData()
    }

    override fun refreshInviteCycleSummary() {
        service.refreshInviteCycleSummary()
    }

    override fun isSubscribeFuncOpen(): Boolean {
        return service.isSubscribeFuncOpen()
    }

    override fun launchSubscribeManagePage(sku: String, logInfo: MembershipLogInfo) {
        service.launchSubscribeManagePage("", logInfo)
    }

    override fun checkAssetConvert(z: Boolean) {
        service.checkAssetConvert(z)
    }

    override fun updateAllStatus() {
        service.updateAllStatus()
    }

    override fun markShowOpenPageSell() {
        service.markShowOpenPageSell()
    }

    /**
     * The Pair comes straight from the delegate and is returned without inspection.
     */
    override fun showOpenPageSell(): Pair<Boolean, String> {
        return service.showOpenPageSell()
    }

    override fun getSubscribeConfigStringLiveData(): LiveData<String> {
        return service.getSubscribeConfigStringLiveData()
    }

    /**
     * The StateFlow belongs to the delegate, so collectors read its current LoadingFlags value at
     * once and receive its later changes.
     */
    override fun isLoadingAfterForceRefresh(): StateFlow<LoadingFlags> {
        return service.isLoadingAfterForceRefresh()
    }

    override fun getAllFreeTrialEligibility(): StateFlow<List<FreeTrialEligibility>> {
        return service.getAllFreeTrialEligibility()
    }

    /**
     * These expression bodies return whatever the delegate returns, with the type taken from the
     * interface.
     */
    override fun launchBuyPointsPage(context: Context?, logInfo: MembershipLogInfo, fromPage: String?, paramMap: Map<String, String>, fullScreen: Boolean, questionId: String?, hasClaimedFreeTimes: Boolean?) =
        service.launchBuyPointsPage(context, logInfo, fromPage, paramMap, fullScreen, questionId, hasClaimedFreeTimes)

    override fun launchLiveTutorFreeTrialPopup(context: Context?, initData: String) = service.launchLiveTutorFreeTrialPopup(context, initData)

    override fun launchLiveTutorConsumePopup(context: Context?, initData: String) = service.launchLiveTutorConsumePopup(context, initData)

    override fun isShowingTransformDialog(): Boolean = service.isShowingTransformDialog()

    override fun addPlusMarkToStr(textFormat: String, textSize: Int, textColor: Int): CharSequence = service.addPlusMarkToStr(textFormat, textSize, textColor)

    /**
     * Suspends for as long as the delegate's call does and returns its result.
     */
    override suspend fun queryFreeTrailData() = service.queryFreeTrailData()

    override fun launchEquityPkgPlusDetailPage(context: Context?, data: EquityPkgPlusDetailData) = service.launchEquityPkgPlusDetailPage(context, data)

    override fun launchEquityPkgPlusClaimPage(context: Context?, data: EquityPkgPlusClaimData) = service.launchEquityPkgPlusClaimPage(context, data)

    override fun clearTransformInfo() = service.clearTransformInfo()

    override fun clearOpenPageConfCache() = service.clearOpenPageConfCache()
}
