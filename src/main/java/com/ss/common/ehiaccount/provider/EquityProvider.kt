/*
 * Keeps one process-wide copy of the user's equity summary, seeded at start-up by parsing the JSON
 * stored in the plus config's cachedKey and replaced by each refresh. refreshEquity starts a
 * background request whose result goes through updateEquity, which persists the JSON and publishes
 * it. applySummary derives the availability flag, its state flow, pointsTotal and plusInfoList
 * from a summary and notifies listeners when availability flips. After each request, the callbacks
 * held by soft reference are run once with the outcome and then dropped.
 */
package com.ss.common.ehiaccount.provider

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.membership.PlusStateListener
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.LoadingFlagWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchJob
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.common.utility.utils.ChannelUtils
import conversion.ConversionEvent
import conversion.ConversionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import storage.SPUtils
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 全局提供的订阅权益状态，用于全局刷新订阅状态
 * 存储包括：
 *
 * 用户的点数
 * 用户的plusInfoList，获取是否订阅过会员
 */
object EquityProvider {

     /**
      * Called only from applySummary, and only when availability changes; the copy-on-write list
      * allows adding or removing while it is being iterated.
      */
     val listeners = CopyOnWriteArrayList<PlusStateListener>()

    /**
     * 返回用户是否可以使用幂码一的试用次数或者每日的免费额度
     */
    fun hasAdvanceModelQuota(): Boolean {
        // A missing summary counts as zero for both counters, so the result is true if either one
        // is positive; for example, trial 0 and daily free 2 gives true.
        val response = equitySummary.value
        return (response?.remainAdvanceModelTrial ?: 0) > 0 ||
                (response?.remainAdvanceModelDailyFreeCnt ?: 0) > 0
    }

    /**
     * 返回用户剩余的幂码一模型体验次数
     */
    fun getRemainAdvanceModelTrial(): Int {
        return equitySummary.value?.remainAdvanceModelTrial?.toInt() ?: 0
    }

    /**
     * Like the getters around it, this returns 0 while no summary is cached.
     */
    fun getRemainPoints(): Long {
        return equitySummary.value?.remainPoints ?: 0
    }

    /** The tutor asks left (the summary's crowd balance); 0 without a summary. */
    fun getTutorChance(): Long {
        return equitySummary.value?.remainCrowd ?: 0L
    }

    /** The cached summary as JSON text, for Lynx cards. */
    fun getUserEquityData(): LiveData<String> = equityLiveData

    /** Fetches the summary again. */
    fun getLatestEquity() = refreshEquity()

    /**
     * The cached summary as the JSON text kept under the plus config's cached key; the start-up
     * share-data provider hands it to Lynx pages as "userEquity".
     */
    val equityLiveData = MutableLiveData<String>(SPUtils.mmnPlusConfig.cachedKey)

    /**
     * 用户的订阅信息，用于获取额度，是否为vip
     */
    val equitySummary = MutableLiveData<GetUserEquitySummaryV3Resp?>(
        GsonUtils.fromJsonOrNull(
            SPUtils.mmnPlusConfig.cachedKey,
            GetUserEquitySummaryV3Resp::class.java
        )
    )

    /**
     * Seeded from the cached summary. applySummary overwrites it only when a summary has a
     * non-null list, so clearing the summary leaves the last list in place.
     */
    val plusInfoList = MutableLiveData(equitySummary.value?.plusInfoList)
    /**
     * Stays false until init applies the cached summary.
     */
    private var equityAvailable: Boolean = false

    fun isEquityAvailable(): Boolean = equityAvailable

    /**
     * 响应式权益状态流，true 为可用，false 为不可用。
     */
    private val _equityState = MutableStateFlow(equityAvailable)
    val equityStateFlow: StateFlow<Boolean> = _equityState.asStateFlow()

    /**
     * Defaults to 100 and is replaced in applySummary by the last points scene whose code reads
     * 3207, when that scene has a rule config.
     */
    var pointsTotal = 100L


    /**
     * notifyRefreshCallbacks invokes these and then empties the list; a callback whose referent
     * was already collected is skipped.
     */
    private val refreshCallbacks = CopyOnWriteArrayList<SoftReference<(Boolean)->Unit>>()

    private val loadingFlag = LoadingFlagWrapper("EquityProvider", false)
    val loadingState = loadingFlag.stateFlow
    private var refreshJob: Job? = null

    init {
        // Runs after every property initializer above, so equitySummary is already parsed from the
        // cache. listeners is still empty at this point, so an active cached plus only sets the
        // flag and notifies no one.
        applySummary(equitySummary.value)
    }

    /** Marks the refresh as loading. */
    private fun refreshEquityStep1(loading: Boolean): Boolean {
        Logger.d("EquityProvider", "call refreshSummary 1")
        return true
    }

    /** Clears the loading mark when the refresh takes too long. */
    private fun refreshEquityStep2(loading: Boolean): Boolean {
        Logger.d("EquityProvider", "call refreshSummary 2, time exceeded !")
        return false
    }

    /**
     * Every call sets the flag, the state flow and pointsTotal. If the response is null, has no
     * matching scene or has no rule config, pointsTotal falls back to 100.
     */
    private fun applySummary(response: GetUserEquitySummaryV3Resp?) {
        val previous = equityAvailable
        val plus = PlusInfoUtils.hasActivePlus(response)
        equityAvailable = plus
        _equityState.value = equityAvailable
        pointsTotal =
            response?.pointsScenes?.lastOrNull { it.sceneCode.toString() == "3207" }?.ruleConfig?.pointsTotal
                ?: 100L
        val readPointsScene =
            response?.pointsScenes?.lastOrNull { it.sceneCode.toString() == "3206" }
        response?.plusInfoList?.let {
            plusInfoList.setValueSafely(it)
        }
        // Listeners hear only a change: going from false to true calls onPlusStateChanged(true),
        // and a refresh that keeps the same state calls nothing.
        if (previous != equityAvailable) {
            listeners.forEach {
                it.onPlusStateChanged(equityAvailable)
            }
        }
    }

    private fun notifyRefreshCallbacks(success: Boolean) {
        Logger.dOnlyDebug(
            "EquityProvider",
            "EquityTiming stage=refresh_callback success=$success cachedPoints=${equitySummary.value?.remainPoints} callbackCount=${refreshCallbacks.size}",
            true,
        )
        // Each callback runs at most once per registration, because the list is cleared straight
        // after.
        refreshCallbacks.forEach {
            it.get()?.invoke(success)
        }
        refreshCallbacks.clear()
    }

    /**
     * 刷新 Equity 数据
     *
     * @param clearOld 是否清除缓存的数据
     * @param updateReason the caller's reason code, logged with the trigger
     */
    @JvmOverloads
    fun refreshEquity(clearOld: Boolean = false, updateReason: Int = 0) {
        // The elapsed-realtime id ties the trigger log to the success or failure log of the same
        // request.
        val refreshId = SystemClock.elapsedRealtimeNanos()
        val isLocalTest = ChannelUtils.isLocalTest(BaseApplication.getInstance())
        if (isLocalTest) {
            // drop(1) removes refreshEquity's own frame, leaving up to eight caller frames in the
            // log.
            val caller = Throwable()
                .stackTrace
                .drop(1)
                .take(8)
                .joinToString(" <- ")
            Logger.dOnlyDebug(
                "EquityProvider",
                "EquityTiming stage=refresh_trigger refreshId=$refreshId clearOld=$clearOld reason=$updateReason cachedPoints=${equitySummary.value?.remainPoints} caller=$caller",
                true,
            )
        }
        // Before the request starts, this wipes the cache: the summary becomes null, and both the
        // JSON LiveData and the stored cachedKey become empty.
        if (clearOld) {
            loadingFlag.updateWithTimeOut(::refreshEquityStep1, ::refreshEquityStep2)
            updateEquity(null)
        }
        // Any request still running from an earlier call is cancelled before the new one is
        // launched.
        refreshJob?.cancel()
        refreshJob = GlobalScope.launchJob(Dispatchers.IO) {
            // runCatching catches every throwable, cancellation included, so a cancelled or failed
            // request reports false to the callbacks.
            runCatching {
                val sum = EhiPlusRequestUtil.requestSummary()
                // The JSON text of the response is what gets persisted and parsed back at the next
                // start.
                updateEquity(sum, GsonUtils.toJson(sum))
                Logger.d("EquityProvider", "call refreshSummary success")
                Logger.dOnlyDebug(
                    "EquityProvider",
                    "EquityTiming stage=refresh_request_success refreshId=$refreshId cachedPoints=${equitySummary.value?.remainPoints}",
                    true,
                )
                notifyRefreshCallbacks(true)
            }.onFailure {
                Logger.dOnlyDebug(
                    "EquityProvider",
                    "EquityTiming stage=refresh_request_failed refreshId=$refreshId cachedPoints=${equitySummary.value?.remainPoints} error=${it.javaClass.simpleName}",
                    true,
                )
                notifyRefreshCallbacks(false)
            }
        }
    }

    private fun updateEquity(summary: GetUserEquitySummaryV3Resp?, cacheKey: String? = null) {
        Logger.dOnlyDebug(
            "EquityProvider",
            "EquityTiming stage=update_enqueue oldPoints=${equitySummary.value?.remainPoints} newPoints=${summary?.remainPoints} thread=${Thread.currentThread().name}",
            true,
        )
        // applySummary runs first, so the availability flag and pointsTotal are already updated
        // before the summary is posted.
        applySummary(summary)
        // A refresh lands here on an IO thread: the values are posted to the main thread.
        equitySummary.setValueSafely(summary)
        // A null cacheKey, as on the clearOld path, stores an empty string.
        equityLiveData.setValueSafely(cacheKey.orEmpty())
        SPUtils.mmnPlusConfig.cachedKey = cacheKey.orEmpty()
        // The trial event is logged on every update whose plus list has an active trial entry, not
        // just the first.
        val hasTrialPlus = summary?.plusInfoList?.any { it.isActive && it.isTrial } == true
        if (hasTrialPlus) {
            ConversionService.logEvent(BaseApplication.getInstance(), ConversionEvent.TrialEvent)
        }
    }
}
