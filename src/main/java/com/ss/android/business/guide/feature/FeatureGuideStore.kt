/*
 * Keeps one install state for feature guides in memory and mirrors it as a JSON string in shared
 * preferences. A single mutex serializes initialize, update, save and the pending-report read.
 * initialize must run first: it loads or builds the state, fills in the first home visit time and
 * persists the state if needed. Until then, update returns false. lastPersistedState marks by
 * reference whether the cached object is the one last written and verified.
 */
package com.ss.android.business.guide.feature

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger

object FeatureGuideStore : HSharedPreferences("FeatureGuideStore") {

    private val firstHomeVisitedAt = SharedPreferenceDelegate(this, "first_home_visited_at", 0L)
    var firstHomeEnterTime: Long by firstHomeVisitedAt

    private const val KEY_STATE = "install_state"
    private val mutex = Mutex()

    fun getFirstHomeTime(): Long {
        return try {
            // Prefers the separate long preference when it is positive. Otherwise it takes the
            // time from the cached state or from a fresh read of the stored payload. For example,
            // a preference of 0 and no stored state give 0.
            firstHomeEnterTime.takeIf { it > 0 } ?: (cachedState ?: loadState())?.firstHomeVisitedAtMillis ?: 0L
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to read first home time", e)
            0L
        }
    }

    /**
     *  Returns true when the in-memory state is persisted: either it already
     *  matches the stored payload or it was written successfully now.
     */
    suspend fun initialize(): Boolean {
        mutex.withLock {
            // Fast path: the cached object is the exact one last written and already holds a first
            // visit time, so no IO is needed.
            if (cachedState != null && cachedState === lastPersistedState && cachedState?.firstHomeVisitedAtMillis != null) {
                return true
            }
            return withContext(Dispatchers.IO) {
                try {
                    if (cachedState == null) {
                        val persisted = loadState()
                        // With no stored payload, the state comes from fallbackState or the
                        // defaults. lastPersistedState then stays null, so the check below forces
                        // a write.
                        cachedState = FeatureGuidePolicy().recalculatePeriod(
                                persisted ?: fallbackState ?: defaultFeatureGuideInstallState()
                        )
                        lastPersistedState = persisted
                    }

                    if (cachedState?.firstHomeVisitedAtMillis == null) {
                        val savedFirstHomeTime = getFirstHomeTime()
                        if (savedFirstHomeTime > 0) {
                            cachedState = cachedState?.copy(firstHomeVisitedAtMillis = savedFirstHomeTime)
                        }
                    }

                    // Reference comparison: any copy made above differs from lastPersistedState,
                    // so persist runs.
                    cachedState === lastPersistedState || persist()
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not logged and reported as a
                    // failed initialization.
                    throw e
                } catch (e: Exception) {
                    Logger.e(TAG, "Failed to initialize feature guide state", e)
                    false
                }
            }
        }
    }

    suspend fun reportsReadyToSend(): List<FeatureGuidePendingReport<FeatureGuideReport.Candidates>> {
        mutex.withLock {
            val state = cachedState ?: return emptyList()
            // Reports are handed out only while the cached state is the persisted one, so unsaved
            // changes yield an empty list.
            if (state !== lastPersistedState) return emptyList()
            return state.pendingReports.toList()
        }
    }

    /**
     *  Persists the in-memory state.
     */
    suspend fun save(): Boolean = mutex.withLock {
        withContext(Dispatchers.IO) { persist() }
    }

    /**
     *  Updates the current state via a transform under the mutex, then persists.
     *  Returns false when no state is loaded.
     */
    suspend fun update(transform: (FeatureGuideInstallState) -> FeatureGuideInstallState): Boolean = mutex.withLock {
        // Returns false without calling transform while no state has been loaded.
        val current = cachedState ?: return false
        cachedState = transform(current)
        withContext(Dispatchers.IO) { persist() }
    }

    @JvmStatic
    fun getCachedState(): FeatureGuideInstallState? = cachedState

    @Volatile
    private var cachedState: FeatureGuideInstallState? = null

    /**
     * Compared by reference with cachedState. It is null when no write has been verified yet.
     */
    private var lastPersistedState: FeatureGuideInstallState? = null

    @Volatile
    var fallbackState: FeatureGuideInstallState? = null

    private fun persist(): Boolean {
        val state = cachedState ?: return false
        // Cleared before writing, so a failed serialization, write or verification leaves the
        // state marked as unpersisted.
        lastPersistedState = null
        return try {
            val payload = GsonUtils.toJson(state)
            if (payload.isEmpty()) error("Failed to serialize feature guide state")
            writeValue(payload, KEY_STATE)
            // Reads the value back. A mismatch throws here and is logged, and persist returns
            // false.
            check(readValue("", KEY_STATE) == payload) {
                "Feature guide state verification failed"
            }
            lastPersistedState = state
            true
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to persist feature guide state", e)
            false
        }
    }

    private fun loadState(): FeatureGuideInstallState? {
        val payload = readValue("", KEY_STATE) as String
        // An empty stored string means nothing was saved, and loadState returns null instead of
        // parsing.
        if (payload.isEmpty()) return null
        val state = GsonUtils.fromJson(payload, FeatureGuideInstallState::class.java)
        // A non-empty payload that parses to null throws rather than being treated as missing.
        return checkNotNull(state) { "Invalid feature guide state" }
    }

    private const val TAG = "FeatureGuideStore"
}
