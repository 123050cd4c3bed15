/*
 * Keeps a single countdown activity state and a same-day popup trigger, stores them in two shared
 * stores, and publishes both as LiveData. Once the popup has been closed, the trigger is set, and
 * canShowCountDownBubble starts the activity if needed and shows the bubble only while time
 * remains. Each state write (bind, start, clear, expiration, remote clock init) happens inside
 * lock. After that, onStateMutated runs outside the lock: it updates the tracking snapshot,
 * replaces the one pending expiration task and posts the available id on the main thread. A
 * started state with no time left is normalized to null, so it is never stored.
 */
package com.ss.android.business.tiangong.service

import android.os.SystemClock
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.business.tiangong.report.SolraNiaResourceUserInfoReporter
import com.ss.android.common.utility.utils.DateUtils2
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.service.tiangong.ISolraNiaCountDownActivityService
import com.ss.android.service.tiangong.ISolraNiaCountDownActivityService.ActivityState
import logging.AppLoggerHolder
import tracking.AccountConfigSnapshot

/**
 * Constructing an instance has side effects: it adds a clock listener and restores the cached
 * state, which can schedule an expiration task on the main thread.
 */
@Keep
class SolraNiaCountDownActivityServiceImpl : ISolraNiaCountDownActivityService {
    /**
     * Guards writes to activityStateStore.state and the popup close time; follow-up work in
     * onStateMutated runs only after the lock is released.
     */
    private val lock = Any()
    /**
     * Getters read activityStateStore.state fresh each time and never cache it, so the store is
     * the only copy of the activity state.
     */
    private val activityStateStore = CountDownActivityStore
    private val popupTriggerStore = PopupTriggerStore
    /**
     * Identity token for the pending expiration callback; removeCallbacks with it cancels the
     * previous task before each reschedule.
     */
    private val expireTaskToken = Any()
    /**
     * Starts true only when the stored close time is positive and falls on the same day as now, so
     * the trigger resets on the first construction on a new day.
     */
    override val popupTriggerLiveData = MutableLiveData(initPopupTriggerState())
    @Volatile
    private var popupJustClosedInSession: Boolean = false
    /**
     * Starts null and changes only through syncAvailableActivitySource, which maps a blank id to
     * null.
     */
    override val availableActivityIdLiveData = MutableLiveData<String?>(null)
    /**
     * Kept as a field so the listeners list holds one stable lambda instance that forwards to
     * onRemoteClockInit.
     */
    private val remoteClockInitListener: () -> Unit = { onRemoteClockInit() }
    /**
     * Stays false until the first onRemoteClockInit, which uses it to force an empty previous id
     * once.
     */
    private var hasHandledRemoteClockInit = false

    init {
        // Registered before recovery, so a clock init arriving later re-normalizes whatever the
        // cache restored.
        ServerTimeClock.listeners.add(remoteClockInitListener)
        // 恢复已缓存的活动状态
        recoverActivityStateOnInit()
    }

    /**
     * Example: a stored value of -1 or 0 returns false; a close at 09:00 today, checked at 21:00,
     * returns true; a close yesterday returns false. This uses the device wall clock, not
     * SolraNiaTime.
     */
    private fun initPopupTriggerState(): Boolean {
        val lastPopupTime = popupTriggerStore.lastPopupShownAndClosedTimeMillis
        val now = System.currentTimeMillis()
        if (lastPopupTime <= 0L) return false

        val sameDay = DateUtils2.isSameDay(lastPopupTime, now)
        AppLoggerHolder.d(
            DEBUG_TAG,
            "[DEBUG] initPopupTriggerState current=$now lastPopup=$lastPopupTime result=$sameDay"
        )
        if (!sameDay) return false
        return true
    }

    override fun canShowCountDownBubble(activityId: String, nowMillis: Long): Boolean {
        val triggerState = isPopupTriggered
        // Starting the activity here also sends a resource user info report through
        // updateStartedActivity, and the start time comes from SolraNiaTime rather than the
        // nowMillis argument.
        if (triggerState && !isStarted(activityId)) {
            AppLoggerHolder.d(DEBUG_TAG, "[DEBUG] !!!!! trigger is true try start activity  $activityId")
            startActivity(activityId)
        }
        // Evaluated after the start, so an activity started in this call can already be shown if
        // its stored duration leaves remaining time.
        val canShow = triggerState && shouldShow(activityId, nowMillis)
        AppLoggerHolder.d(
            DEBUG_TAG,
            "[DEBUG] canShow ts=${SystemClock.elapsedRealtime()} activityId=$activityId trigger=$triggerState state=${state?.activityId ?: "null"} started=${(state?.startTimeMillis ?: 0L) > 0L} result=$canShow"
        )
        return canShow
    }

    override fun markPopupShownAndClosed() {
        synchronized(lock) {
            val now = System.currentTimeMillis()
            popupTriggerStore.lastPopupShownAndClosedTimeMillis = now
            // postValue applies later on the main thread, so isPopupTriggered can still read false
            // right after this returns.
            popupTriggerLiveData.postValue(true)
            AppLoggerHolder.d(
                DEBUG_TAG,
                "[DEBUG] markPopupShownAndClosed ts=${SystemClock.elapsedRealtime()} trigger=true lastPopup=$now justClosed=true"
            )
        }
    }

    fun resetPopupTriggerForDebug() {
        synchronized(lock) {
            // -1 fails the positive check in initPopupTriggerState, so the next instance also
            // starts untriggered.
            popupTriggerStore.lastPopupShownAndClosedTimeMillis = -1L
            popupJustClosedInSession = false
            popupTriggerLiveData.postValue(false)
            AppLoggerHolder.d(
                DEBUG_TAG,
                "[DEBUG] resetPopupTriggerForDebug trigger=false justClosed=false"
            )
        }
    }


    override val lastPopupShownAndClosedTimeMillis: Long
        get() = popupTriggerStore.lastPopupShownAndClosedTimeMillis

    /**
     * A bound but unstarted state has startTimeMillis <= 0, so this returns false for it even when
     * the id matches.
     */
    override fun isStarted(activityId: String): Boolean {
        val state = this.state ?: return false
        return state.activityId == activityId && state.startTimeMillis > 0L
    }

    override fun startActivity(activityId: String) {
        startActivity(activityId = activityId, startTimeMillis = SolraNiaTime.currentTimeMillis())
    }

    /**
     * Forwards to the reporter with a null argument and does not touch the activity state.
     */
    fun retryPendingResourceUserInfoReport() {
        SolraNiaResourceUserInfoReporter.retryPending(null)
    }

    /**
     * Reads the LiveData's current value, so a pending postValue is not visible yet.
     */
    override val isPopupTriggered: Boolean
        get() = popupTriggerLiveData.value == true

    override fun clear() {
        val oldState: ActivityState?
        synchronized(lock) {
            oldState = activityStateStore.state
            AppLoggerHolder.d(DEBUG_TAG, "[DEBUG] clear activityState prev=${activityStateStore.state?.activityId ?: "null"}")
            activityStateStore.state = null
        }
        // No forced previous id, so the prior available id is recomputed from oldState at the
        // current time.
        onStateMutated(prevState = oldState, nextState = null)
    }

    override fun bindActivity(
        activityId: String,
        durationSeconds: Long,
        startTimeMillis: Long
    ): ActivityState? {
        // Unlike startActivity, binding sends no resource report, even when startTimeMillis is
        // positive.
        AppLoggerHolder.d(DEBUG_TAG,"start bindActivity activityId=" + activityId + " duration=" + durationSeconds + "  startTimeMillis " + startTimeMillis)
        val oldState: ActivityState?
        val newState: ActivityState?
        synchronized(lock) {
            val nowMillis = SolraNiaTime.currentTimeMillis()
            // Example: durationSeconds -5 is stored as 0, and a started state with duration 0 then
            // normalizes to null unless remainingMillis reports time left.
            val safeDuration = if (durationSeconds < 0L) 0L else durationSeconds
            oldState = activityStateStore.state
            newState = normalizeStateForPersistence(
                ActivityState(
                    activityId = activityId,
                    durationSeconds = safeDuration,
                    startTimeMillis = startTimeMillis
                ),
                nowMillis
            )
            // May store null: a blank id, or a positive start whose time has run out, clears any
            // previous activity.
            activityStateStore.state = newState
            AppLoggerHolder.d(
                DEBUG_TAG,
                "[DEBUG] bindActivity activityId=${activityId} duration=${safeDuration} prev=${oldState?.activityId ?: "null"} start=${newState?.startTimeMillis ?: -1L}"
            )
        }
        // Called after releasing the lock so main-thread posting and rescheduling never run while
        // holding it.
        onStateMutated(prevState = oldState, nextState = newState)

        return newState
    }

    /**
     * Always passes no duration override, so the duration is reused from a stored state with the
     * same id, otherwise 0.
     */
    private fun startActivity(activityId: String, startTimeMillis: Long) {
        updateStartedActivity(
            activityId = activityId,
            startTimeMillis = startTimeMillis,
            overrideDurationSeconds = null,
            shouldReportResourceUserInfo = true
        )
    }

    private fun updateStartedActivity(
        activityId: String,
        startTimeMillis: Long,
        overrideDurationSeconds: Long?,
        shouldReportResourceUserInfo: Boolean
    ) {
        val oldState: ActivityState?
        val newState: ActivityState?
        synchronized(lock) {
            val nowMillis = SolraNiaTime.currentTimeMillis()
            oldState = activityStateStore.state
            // The duration comes from the override if given, otherwise from the stored state's
            // duration when it holds the same activity, otherwise 0.
            val durationSeconds = overrideDurationSeconds
                ?: oldState?.takeIf { it.activityId == activityId }?.durationSeconds
                ?: 0L
            // Copying keeps any other ActivityState fields of the same activity; a different id
            // starts from a fresh state.
            val nextState = if (oldState != null && oldState.activityId == activityId) {
                oldState.copy(
                    startTimeMillis = startTimeMillis,
                    durationSeconds = durationSeconds
                )
            } else {
                ActivityState(
                    activityId = activityId,
                    startTimeMillis = startTimeMillis,
                    durationSeconds = durationSeconds
                )
            }
            // Normalization can turn the new state into null, for example a different id with
            // duration 0, which is then stored.
            newState = normalizeStateForPersistence(nextState, nowMillis)
            activityStateStore.state = newState

            AppLoggerHolder.d(
                DEBUG_TAG,
                "[DEBUG] updateStartedActivity activityId=${activityId} prev=${oldState?.activityId ?: "null"} duration=${newState?.durationSeconds ?: 0L} start=${startTimeMillis} report=${shouldReportResourceUserInfo}"
            )
        }
        onStateMutated(prevState = oldState, nextState = newState)

        // Reports only a state that survived normalization and has a positive start; a
        // non-positive start is stored but not reported.
        if (shouldReportResourceUserInfo && newState != null && newState.startTimeMillis > 0L) {
            val reportActivityId = newState.activityId
            val reportStartTimeMillis = newState.startTimeMillis
            val reportDurationSeconds = newState.durationSeconds
            // Initialized before the start info is built and reported.
            SolraNiaResourceUserInfoReporter.ensureInitialized()
            val startInfo = SolraNiaResourceUserInfoReporter.ActivityStartInfo(
                reportActivityId,
                reportStartTimeMillis,
                reportDurationSeconds.coerceAtLeast(0L)
            )
            AppLoggerHolder.i(
                "HBResourceUserInfoReporter",
                "reportOnActivityStart activityId=$reportActivityId start=$reportStartTimeMillis"
            )
            SolraNiaResourceUserInfoReporter.report(startInfo)
        }
    }

    override val state: ActivityState?
        get() = activityStateStore.state

    // 返回当前正在进行中的倒计时活动ID
    override val availableActivityId: String?
        get() = resolveAvailableActivityId(
            state = activityStateStore.state,
            nowMillis = SolraNiaTime.currentTimeMillis()
        )


    /**
     * Returns null when no state is stored, the id differs, or remainingMillis returns null. It
     * uses the caller's nowMillis and does not normalize the state.
     */
    override fun getRemainingMillis(activityId: String, nowMillis: Long): Long? {
        val state = this.state ?: return null
        if (state.activityId != activityId) return null
        return SolraNiaTime.remainingMillis(
            state.startTimeMillis,
            state.durationSeconds,
            nowMillis
        )
    }

    fun shouldShow(activityId: String, nowMillis: Long): Boolean {
        val remaining = getRemainingMillis(activityId, nowMillis) ?: return false
        // Zero remaining counts as not showable, matching the expiry boundary used in
        // normalization.
        val result = remaining > 0L
        AppLoggerHolder.d(
            DEBUG_TAG,
            "[DEBUG] shouldShow activityId=$activityId remaining=$remaining result=$result"
        )
        return result
    }

    private fun syncAvailableActivitySource(
        prevState: ActivityState?,
        nextState: ActivityState?,
        forcedPrevAvailableActivityId: String? = null
    ) {
        val transition = resolveAvailableActivityTransition(
            prevState = prevState,
            nextState = nextState,
            forcedPrevAvailableActivityId = forcedPrevAvailableActivityId
        )
        val prevId = transition.first
        val currentId = transition.second
        // Only a real change is posted. Example: prev "a" and current "" posts null, while "a" to
        // "a" posts nothing.
        if (prevId == currentId) {
            return
        }

        MainThreadUtils.runOnMainThread {
            // Posted through runOnMainThread because setValue must run on the main thread.
            this.availableActivityIdLiveData.setValue(currentId.takeIf { it.isNotBlank() })
        }
    }

    private fun resolveAvailableActivityTransition(
        prevState: ActivityState?,
        nextState: ActivityState?,
        forcedPrevAvailableActivityId: String? = null
    ): Pair<String, String> {
        val nowMillis = SolraNiaTime.currentTimeMillis()
        // A forced id replaces the computed one. Example: when handleExpiration clears an expired
        // "a", prevState computes to "" and equals the current "", so nothing would be posted;
        // forcing "a" makes them differ and null is posted.
        val prevId = forcedPrevAvailableActivityId
            ?: resolveAvailableActivityId(
                state = prevState,
                nowMillis = nowMillis
            )
            ?: ""
        val currentId = resolveAvailableActivityId(
            state = nextState,
            nowMillis = nowMillis
        ) ?: ""
        return prevId to currentId
    }

    private fun syncTrackActivitySnapshot(state: ActivityState?) {
        // Null state clears the snapshot to an empty string rather than leaving the old id.
        AccountConfigSnapshot.crowdState = state?.activityId ?: ""
    }

    private fun syncExpirationTask(state: ActivityState?, allowExpirationClear: Boolean) {
        // Cancels first, so at most one expiration task for this token is pending after each call.
        MainThreadUtils.removeCallbacks(expireTaskToken)
        val now = SolraNiaTime.currentTimeMillis()
        AppLoggerHolder.i(
            DEBUG_TAG,
            "[DEBUG] syncExpirationTask enter state=${state?.activityId ?: "null"} start=${state?.startTimeMillis ?: -1L} duration=${state?.durationSeconds ?: 0L} now=${now}"
        )
        val normalizedState = normalizeStateForPersistence(state, now)
        if (normalizedState == null) {
            AppLoggerHolder.i(
                DEBUG_TAG,
                "[DEBUG] syncExpirationTask skip normalizedState=null state=${state?.activityId ?: "null"}"
            )
            return
        }

        // Reads the clock again, so time left at normalization can reach zero here; that boundary
        // case is handled below.
        val remainingMillis = SolraNiaTime.remainingMillis(
            normalizedState.startTimeMillis,
            normalizedState.durationSeconds,
            SolraNiaTime.currentTimeMillis()
        ) ?: return
        val activityId = normalizedState.activityId
        if (remainingMillis <= 0L) {
            AppLoggerHolder.i(
                DEBUG_TAG,
                "[DEBUG] scheduleExpiration hitBoundary activityId=${activityId} remaining=${remainingMillis}"
            )
            // False only during init recovery, so the boundary case there does not clear the
            // cached state.
            if (allowExpirationClear) {
                handleExpiration(activityId)
            }
            return
        }
        AppLoggerHolder.i(
            DEBUG_TAG,
            "[DEBUG] scheduleExpiration activityId=${activityId} remaining=${remainingMillis}"
        )
        // The delay is at least 1 ms, and the task expires only the activity id captured now.
        MainThreadUtils.postDelayedWithToken(expireTaskToken, remainingMillis.coerceAtLeast(1L)) {
            handleExpiration(activityId)
        }
    }

    /**
     * The id check makes a stale task for a replaced activity do nothing; the early return inside
     * synchronized also leaves the function.
     */
    fun handleExpiration(expectedActivityId: String?) {
        val oldState: ActivityState?
        synchronized(lock) {
            oldState = activityStateStore.state ?: return
            if (oldState.activityId != expectedActivityId) {
                AppLoggerHolder.i(
                    DEBUG_TAG,
                    "[DEBUG] handleExpiration ignored expected=${expectedActivityId} current=${oldState.activityId}"
                )
                return
            }
            activityStateStore.state = null
            AppLoggerHolder.i(DEBUG_TAG, "[DEBUG] handleExpiration clear activityId=${expectedActivityId}")
        }
        // 清理 Material 信息
        SolraNiaActivityLoader.material = null
        // Forces the expired id as the previous value, because recomputing it from an expired
        // state gives "" and would suppress the update.
        onStateMutated(prevState = oldState, nextState = null, forcedPrevAvailableActivityId = expectedActivityId)
    }

    private fun normalizeStateForPersistence(
        state: ActivityState?,
        nowMillis: Long
    ): ActivityState? {
        if (state == null) {
            return null
        }
        // A blank id cannot be stored, so it drops the whole state.
        val activityId = state.activityId.takeIf { !it.isNullOrBlank() }
        if (activityId == null) {
            AppLoggerHolder.e(DEBUG_TAG, "normalizeStateForPersistence invalid activityId state=$state")
            return null
        }
        // 尚未开始的活动原样保留
        if (state.startTimeMillis <= 0L) {
            return state
        }
        val remaining = SolraNiaTime.remainingMillis(
            state.startTimeMillis,
            state.durationSeconds,
            nowMillis
        ) ?: 0L
        AppLoggerHolder.d(
            DEBUG_TAG,
            "normalizeStateForPersistence ====== current remaining is $remaining  nowMillis $nowMillis state $state"
        )
        // 已过期的活动不再保留
        return if (remaining > 0L) state.copy(activityId = activityId) else null
    }

    /**
     * 初始化阶段恢复活动状态
     * 不进行额外的资源报告，直接恢复状态和定时器
     */
    private fun recoverActivityStateOnInit() {
        val oldState: ActivityState?
        synchronized(lock) {
            // Only reads the cache; an expired cached state stays in the store until a later
            // mutation or clock init normalizes it.
            oldState = activityStateStore.state
            AppLoggerHolder.i(DEBUG_TAG, "[DEBUG] recoverActivityStateOnInit cached=${oldState?.activityId ?: "null"}")
        }
        // 恢复状态后立即同步埋点快照和定时器
        syncTrackActivitySnapshot(oldState)
        // Hands over the unnormalized cached state; syncExpirationTask normalizes it itself and
        // schedules nothing if it is expired.
        syncExpirationTask(oldState, false)
    }

    /**
     * 状态变更后的统一处理
     * 同步埋点快照、过期定时任务和可用活动ID
     */
    private fun onStateMutated(
        prevState: ActivityState?,
        nextState: ActivityState?,
        forcedPrevAvailableActivityId: String? = null,
        allowExpirationClear: Boolean = true
    ) {
        // 同步 AccountConfigSnapshot
        syncTrackActivitySnapshot(nextState)
        // 同步定时任务，处理过期逻辑
        syncExpirationTask(nextState, allowExpirationClear)
        // 同步可用活动ID LiveData
        syncAvailableActivitySource(prevState, nextState, forcedPrevAvailableActivityId)
    }

    /**
     * Example: an unstarted state gives null; a started state with time left gives its id; an
     * expired state gives null.
     */
    private fun resolveAvailableActivityId(
        state: ActivityState?,
        nowMillis: Long
    ): String? {
        val normalizedState = normalizeStateForPersistence(state, nowMillis) ?: return null
        return if (normalizedState.startTimeMillis > 0L) normalizedState.activityId else null
    }

    fun onRemoteClockInit() {
        val oldState: ActivityState?
        val newState: ActivityState?
        synchronized(lock) {
            val nowMillis = SolraNiaTime.currentTimeMillis()
            oldState = activityStateStore.state
            // Re-normalizes with the clock as it reads now, which may expire a state that looked
            // active under the earlier time.
            newState = normalizeStateForPersistence(oldState, nowMillis)
            // Writes only when normalization changed the state, comparing by equality.
            if (oldState != newState) {
                activityStateStore.state = newState
            }
        }
        // Non-null only when a started state was dropped by this normalization, so its id must be
        // forced as the previous available id.
        val forcedPrevAvailableActivityId = when {
            oldState == null -> null
            oldState.startTimeMillis <= 0L -> null
            newState != null -> null
            else -> oldState.activityId
        }
        // True only in the same case as the non-null branch above; it takes priority over the
        // first-init rule.
        val isExpiredAfterClockInit = oldState?.startTimeMillis
            ?.let { it > 0L && newState == null } == true
        val isFirstRemoteClockInit = !hasHandledRemoteClockInit
        hasHandledRemoteClockInit = true
        AppLoggerHolder.i(DEBUG_TAG, "onRemoteClockInit prevState $oldState nextState ${newState}")
        onStateMutated(
            prevState = oldState,
            nextState = newState,
            forcedPrevAvailableActivityId = when {
                isExpiredAfterClockInit -> forcedPrevAvailableActivityId
                // The empty previous id forces a post on the first clock init even when the id did
                // not change, so the LiveData receives the current id, which construction never
                // sets.
                isFirstRemoteClockInit -> ""
                else -> null
            },
            allowExpirationClear = true
        )
    }


    private companion object {
        private const val DEBUG_TAG = "HBChain.CountDownSvc"
    }
}
