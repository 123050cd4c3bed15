package com.ss.android.business.membership.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.membership.PlusStateListener
import com.ss.android.business.membership.store.SubscribeSp
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.membership.model.FreeTrialEligibility
import com.ss.common.ehiaccount.provider.EquityProvider
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.welsato.h.service.proto.Pb_I_Service
import api.response.ResponseChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The membership's free trials: the plus trial config from the server, the trials the user can
 * take (from the equity provider set by the membership service), whether those queries are
 * loading, and whether the open-page sell was shown.
 */
object FreeTrialProvider {
    private const val TAG = "FreeTrialProvider"

    /** Whether the three-day trial and the equity-package trial are being queried. */
    data class Event(
        val threeDayEligibilityEventIsLoading: Boolean,
        val equityPkgEligibilityEventIsLoading: Boolean,
    )

    private val events = MutableStateFlow(Event(false, false))
    val eventFlow: StateFlow<Event> = events.asStateFlow()

    private val eligibility = MutableStateFlow<List<FreeTrialEligibility>>(emptyList())
    val trialLabelFlow: StateFlow<List<FreeTrialEligibility>> = eligibility.asStateFlow()

    private val plusTrialLiveData = MutableLiveData<Pair<String, PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp>>()
    private var provider: EquityFreeTrialProvider? = null
    private var refreshJob: Job? = null

    @Volatile
    private var openPageSellShown = false

    fun setProvider(provider: EquityFreeTrialProvider) {
        this.provider = provider
    }

    fun addPlusStateChangeListener(listener: PlusStateListener) {
        EquityProvider.listeners.addIfAbsent(listener)
    }

    fun removePlusStateChangeListener(listener: PlusStateListener) {
        EquityProvider.listeners.remove(listener)
    }

    fun getPlusTrialLiveData(): LiveData<Pair<String, PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp>> = plusTrialLiveData

    fun getAllFreeTrialEligibility(): StateFlow<List<FreeTrialEligibility>> = eligibility.asStateFlow()

    /** Queries the trial config and the eligible trials, and returns once both are known. */
    suspend fun queryFreeTrailData() {
        events.value = Event(true, true)
        try {
            val resp = runCatching {
                Pb_I_Service.getPlusTrialConfigV3Sync(PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Req())
            }.onFailure { Logger.e(TAG, "query plus trial config failed", it) }.getOrNull()
            // A failed query keeps the config known before.
            if (resp != null && resp.baseResp?.let { ResponseChecker.isSuccess(it) } == true) {
                plusTrialLiveData.postValue(GsonUtils.toJson(resp.plusTrialConfig) to resp)
            }
            events.value = Event(false, true)
            eligibility.value = provider?.queryEligibility().orEmpty()
        } finally {
            events.value = Event(false, false)
        }
    }

    /** Starts a new query; a forced one replaces the one running. */
    fun refreshFreeTrial(force: Boolean?) {
        if (force != true && refreshJob?.isActive == true) return
        refreshJob?.cancel()
        refreshJob = GlobalScope.launch(Dispatchers.IO) { queryFreeTrailData() }
    }

    /** The open-page sell config, and whether it is still to be shown once. */
    fun showOpenPageSell(): Pair<Boolean, String> {
        val config = SubscribeSp.openPageConf
        return (!openPageSellShown && config.isNotEmpty()) to config
    }

    fun markShowOpenPageSell() {
        openPageSellShown = true
    }

    fun clearShowOpenPage() {
        openPageSellShown = false
    }
}
