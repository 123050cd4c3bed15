/*
 * Builds two observable states for a profile screen: a title from login state and user info, and a
 * banner from a feature switch, an equity summary and free-trial eligibility. The title is
 * recomputed whenever either the login or the profile LiveData emits, pairing the new value with
 * the latest value of the other. The banner is recomputed from three mediator sources. A coroutine
 * watching two loading flows can pause those recomputations through needStopRefreshBanner and
 * lifts the pause when loading ends or after a ten-second timeout. The flag and refreshJob are
 * shared between that coroutine and generateBannerState.
 */
package com.ss.android.business.profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.utils.DateUtils2
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.account.UserInfo
import com.ss.android.service.membership.model.EquityPkgPlusFreeTrialPrefs
import com.ss.android.service.membership.model.FreeTrialEligibility
import com.ss.android.service.membership.model.toLogStr
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.ehiaccount.provider.PlusInfoUtils
import app.membership.MembershipServiceProxy
import app.privacy2.StoreRegionProxy
import app.settings.SettingsListener
import app.settings.SettingsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import logging.Logger

private const val TAG = "ProfileItemViewModel"

class ProfileItemViewModel : ViewModel() {

    /**
     * While true, generateBannerState only logs and returns, so bannerState keeps its last value;
     * only the loading collector in init sets it.
     */
    private var needStopRefreshBanner = false
    /**
     * Timeout coroutine that lifts the banner pause; it is replaced on each loading emission so
     * that only the newest ten-second window counts.
     */
    private var refreshJob: Job? = null

    // 上游数据
    val loginStateChangedLiveData = MutableLiveData<Boolean>()
    /**
     * Same object as loginStateChangedLiveData, so a value set through either name drives the
     * title sources.
     */
    val loginStateLiveData = loginStateChangedLiveData

    val profileInfoUpdateLiveData = MutableLiveData<UserInfo>()
    val profileInfoLiveData = profileInfoUpdateLiveData

    // 标题
    private val mutableProfileTitleState = MediatorLiveData<ProfileTitleState>()
    val profileTitleState = mutableProfileTitleState

    // banner
    private val bannerState = MediatorLiveData<ProfileBannerState>()
    val profileBannerState = bannerState

    init {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, then again on every emission
            // of either, always pairing their latest values.
            combine(
                MembershipServiceProxy.instance.isLoadingAfterForceRefresh,
                EquityProvider.loadingState
            ) { isLoadingAfterForceRefresh, needToLoadEquity ->
                isLoadingAfterForceRefresh to needToLoadEquity
            }.collect { (isLoading, needToLoadEquity) ->
                if (isLoading.isAnyLoading() || needToLoadEquity) {
                    Logger.appLogger.d(TAG, "[initObserve] needStopRefreshBanner ${isLoading.isAnyLoading()} $needToLoadEquity")
                    needStopRefreshBanner = true
                    // Cancelling first makes a burst of loading emissions restart the timer
                    // instead of stacking several timeout jobs.
                    refreshJob?.cancel()
                    // 超时后恢复banner刷新
                    refreshJob = launch {
                        // The job is a child of the collecting coroutine in viewModelScope, so it
                        // is cancelled with the view model; the pause lasts at most 10000 ms past
                        // the last loading emission.
                        delay(10000)
                        Logger.appLogger.d(TAG, "[initObserve] stop needStopRefreshBanner for timeOver")
                        needStopRefreshBanner = false
                        generateBannerState("stop needStopRefreshBanner for timeOver")
                    }
                } else {
                    Logger.appLogger.d(TAG, "[initObserve] stop needStopRefreshBanner for collect new data  ${isLoading.isAnyLoading()} $needToLoadEquity")
                    // Loading has finished, so the pause is lifted and the banner rebuilt at once
                    // from the sources' current values.
                    needStopRefreshBanner = false
                    generateBannerState("stop needStopRefreshBanner for collect new data ${isLoading.isAnyLoading()} $needToLoadEquity")
                }
            }
        }

        val equitySummaryLiveData = EquityProvider.equitySummary
        // Each source supplies only its own fresh value; generateBannerState reads the other
        // inputs from their sources' current values through its defaults.
        bannerState.addSource(equitySummaryLiveData) {
            generateBannerState("equity", resp = it)
        }

        bannerState.addSource(MembershipServiceProxy.instance.subscribeFuncOpenLiveData) {
            generateBannerState("plusFuncOn", subscribeFuncOpen = it)
        }

        // The converted LiveData collects the flow only while bannerState is active.
        bannerState.addSource(MembershipServiceProxy.instance.allFreeTrialEligibility.asLiveData()) {
            generateBannerState("allFreeTrialEligibility", list = it)
        }

        // loginStateLiveData和profileInfoLiveData中一个变化都应该触发该逻辑
        mutableProfileTitleState.addSource(loginStateLiveData) { loginState ->
            Logger.appLogger.d(TAG, "ttp, loginStateChangedLiveData: $loginState")
            // The profile value may still be null here, in which case a logged-in title falls back
            // to the default nickname.
            updateTitleState(
                loginState,
                profileInfoLiveData.getValue(),
                StoreRegionProxy.isUSTTP(),
                SettingManagerDelegator.ttpBizSettings().closeLogin)
        }
        mutableProfileTitleState.addSource(profileInfoLiveData) {
            Logger.appLogger.d(TAG, "ttp, profileInfoUpdateLiveData: $it")
            updateTitleState(
                loginStateLiveData.getValue() == true,
                it,
                StoreRegionProxy.isUSTTP(),
                SettingManagerDelegator.ttpBizSettings().closeLogin)
        }

        StoreRegionProxy.addDispatchStateObserver(TtpStateObserver(this))

        SettingsManager.listeners.put(TtpCloseLoginListener(this), true)
    }

    /**
     * 1. 已登录：显示昵称，可点击
     * 2. 未登录，isTtp=true且isClosed=true：显示“我的”，不可点击
     * 3. 其他未登录情况：显示登录提示，可点击
     */
    fun updateTitleState(
        isLogin: Boolean,
        userInfo: UserInfo?,
        isTtp: Boolean,
        isClosed: Boolean,
    ) {
        Logger.appLogger.d(TAG, "ttp, updateTitleState: $isLogin, $userInfo, $isTtp, $isClosed")
        // Branch order matters: login wins first; for example, a logged-out user with isTtp and
        // isClosed both true gets the non-clickable tab title, and with either false gets the
        // clickable prompt.
        when {
            isLogin -> {
                val titleText =
                    userInfo?.getDisplayName() ?: getResString(R.string.account_default_nickname)
                profileTitleState.setValue(ProfileTitleState(isLogin, titleText, true))
            }

            !isLogin && (isTtp && isClosed) -> {
                profileTitleState.setValue(
                    ProfileTitleState(
                        isLogin,
                        getResString(R.string.flutter_tab_mine),
                        false
                    )
                )
            }

            else -> {
                profileTitleState.setValue(
                    ProfileTitleState(
                        isLogin,
                        getResString(R.string.ios_pribelor_defult_key_247),
                        true
                    )
                )
            }
        }
    }

    // 根据云控开关、权益和试用资格生成banner状态；刷新被暂停时只打日志
    private fun generateBannerState(
        from: String,
        subscribeFuncOpen: Boolean? = MembershipServiceProxy.instance.subscribeFuncOpenLiveData.value,
        resp: GetUserEquitySummaryV3Resp? = EquityProvider.equitySummary.value,
        list: List<FreeTrialEligibility> = MembershipServiceProxy.instance.allFreeTrialEligibility.value
    ) {
        // Paused: the inputs are logged for tracing, but bannerState is left untouched.
        if (needStopRefreshBanner) {
            Logger.appLogger.d(TAG, "[generateBannerState] [return] [$from] $subscribeFuncOpen ${PlusInfoUtils.hasActivePlus(resp)} ${list.map { it.toLogStr() }}")
            return
        }
        Logger.appLogger.d(TAG, "[generateBannerState] for [$from] $subscribeFuncOpen ${PlusInfoUtils.hasActivePlus(resp)} ${list.map { it.toLogStr() }}")
        val allFreeTrialPrefs = list
        // Only the first equity-package eligibility in the list is considered; later ones are
        // ignored.
        val equityPkgFreeTrialPrefs = allFreeTrialPrefs.filterIsInstance<FreeTrialEligibility.EquityPkgEligibility>().firstOrNull()
        val plusFuncOn = subscribeFuncOpen == true

        // 1. 云控关闭，一定显示none
        // 2. 已有生效的会员，显示会员式样的banner
        // 3. 霸王餐试用可以领取且未超过每日次数，显示领取banner
        val state: ProfileBannerState = run btn@{
            // A null switch value counts as off, so the banner is NONE no matter what equity or
            // trial data exist.
            if (!plusFuncOn) {
                return@btn ProfileBannerState.CommonBannerState(BannerStyle.NONE, "", false)
            }
            // 2.
            val hasActivePlus = PlusInfoUtils.hasActivePlus(resp)
            if (hasActivePlus) {

                // 霸王餐
                val isEquityPkgPlus = resp?.priorityPlusInfo?.activePlusEquityAccessType == 2
                val bannerStyle = if (isEquityPkgPlus) BannerStyle.EQUITY_PKG_PLUS else BannerStyle.PREMIUM_PLUS
                val bannerText = resp?.benefitText ?: ""
                return@btn ProfileBannerState.CommonBannerState(bannerStyle, bannerText, false)
            }

            // 如果霸王餐试用可以领取则优先显示领取按钮
            if (equityPkgFreeTrialPrefs != null && (equityPkgFreeTrialPrefs.content.canClaim)) {
                val limitPerDay = equityPkgFreeTrialPrefs.content.clientPopupLimitPerDay
                val (showCount, lastShowTime) = EquityPkgPlusFreeTrialPrefs.getPopupShowRecord()

                // 没有超过每日最大次数
                if (!(DateUtils2.isSameDay(System.currentTimeMillis(), lastShowTime) && showCount >= limitPerDay)) {
                    val bannerTxt = equityPkgFreeTrialPrefs.content.clientRemindClaimText ?: ""
                    return@btn ProfileBannerState.SubtitleBannerState(bannerTxt)
                }
            }

            // 普通试用是否在该渠道展示
            val normalTrialPrefs = allFreeTrialPrefs.filterIsInstance<FreeTrialEligibility.TreeDayTrialEligibility>().firstOrNull()
            // Missing trial config, switch map or key 5L all yield false, which hides the normal
            // trial.
            val canShowNormalTrial = normalTrialPrefs?.trialConfig?.plusTrialConfig?.channelShowSwitch?.get(5L) == true
            ProfileBannerState.CommonBannerState(BannerStyle.NORMAL, resp?.benefitText ?: "", canShowNormalTrial)
        }
        // setValue needs the main thread; every caller is a LiveData source callback or a
        // viewModelScope coroutine, which runs on the main dispatcher.
        bannerState.setValue(state)
    }

    class ProfileBannerStateHolder

    /**
     * Title shown to the view: the login flag, the resolved text, and whether tapping the title is
     * enabled.
     */
    data class ProfileTitleState(
        val loginState: Boolean,
        val text: String,
        val isClickable: Boolean,
    )
}
