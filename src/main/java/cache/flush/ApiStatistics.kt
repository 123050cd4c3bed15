/*
 * Collects per-API call counts and per-API call records and turns them into reported events.
 * countEvent either counts in an in-memory map kept for each setting, after making sure a delayed
 * CounterFlushTask is queued for that index, or, for immediate settings with a repository, posts a
 * CounterTask that increments a persisted key. reportEvent captures an AnchorAction's call details
 * and hands them to a StatusUpdateTask on the monitor thread, which groups calls into ApiRecord
 * instances and schedules fact reports. onNewSettings reports and clears persisted counts, then
 * swaps settingsList, factSetting and the maps together under the statisticsList lock so their
 * indices stay aligned.
 */
package cache.flush

import android.os.Message
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import app.config3.HeliosSettings
import app.config3.SettingItem
import app.config3.SettingsHolder
import app.foreground.ForegroundMonitor
import app.foreground.ForegroundStateFile
import app.lifecycle.AppLifecycle
import com.bytedance.helios.common.utils.MonitorThread
import com.bytedance.helios.sdk.ContentView
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.bytedance.helios.sdk.utils.BuildInfo
import guard.AnchorAction
import guard.ApmEvent
import guard.PrivacyEventRouter
import perf.PerfTracker
import org.json.JSONArray
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * 接口统计
 */
internal object ApiStatistics : SettingsHolder.SettingsListener {

    /**
     * Persistent counter store used for immediate settings; when no store provider exists it is
     * null and countEvent counts in memory instead.
     */
    @JvmField
    val repo = HeliosEnvImpl.get().storeProvider()?.openRepo("helios_api_statistics_repo")
    /**
     * Holds one map per entry of settingsList at the same index, mapping joinKey(flag,
     * metricValue) to a count; it is also the lock for the swap in onNewSettings.
     */
    @JvmField
    val statisticsList = ArrayList<ConcurrentHashMap<String, AtomicLong>>()

    /**
     * First setting of type "fact"; while null reportEvent does nothing, and ApiRecord reads its
     * apiKeys for extra status fields.
     */
    @Volatile
    var factSetting: SettingItem? = null
    @JvmField
    var settingsList = listOf<SettingItem>()

    /**
     * Latest ApiRecord per API id, written by StatusUpdateTask on the monitor thread.
     */
    val records = ConcurrentHashMap<String, ApiRecord>()
    /**
     * Fact-report runnable currently scheduled for each API id, kept so a newer schedule can
     * cancel the older one.
     */
    val pendingTasks = ConcurrentHashMap<String, Runnable>()

    /**
     * Status snapshot taken at construction, plus parallel call lists that addEntry grows
     * together, so index i in each list describes the same call.
     */
    class ApiRecord(actionType: String, subType: String?) {
        val userId: String = HeliosEnvImpl.get().proxy.let { if (it == null) "null" else it.userIdGetter() }
        val statusMap = ArrayMap<String, Any?>()
        val statusHash: Int
        val backgroundTime: Long
        val usedTime: Long
        val timestamps = mutableListOf<Long>()
        val certTokens = mutableListOf<String>()
        val stacks = mutableListOf<String>()
        val lastPages = mutableListOf<String>()

        init {
            val isBg = AppLifecycle.isBackground(0L)
            statusMap["is_background"] = isBg
            // Offset of the proxy clock from the system clock (zero without a proxy), added so
            // backgroundTime uses the same clock as callTime.
            val wallClockOffset = (HeliosEnvImpl.get().proxy?.currentTimeMillisGetter() ?: System.currentTimeMillis()) - System.currentTimeMillis()
            // In the background this is when the app last left the foreground, shifted by both
            // offsets; in the foreground it is -1.
            backgroundTime = if (isBg) {
                val foregroundState = ForegroundStateFile.getState()
                (if (!foregroundState.foreground) foregroundState.time + ForegroundStateFile.wallClockOffset else -1L) + wallClockOffset
            } else -1
            statusMap["store_region_src"] = HeliosEnvImpl.get().proxy.let { if (it == null) "none" else it.regionSourceGetter() }
            statusMap["store_region"] = HeliosEnvImpl.get().storeRegion() ?: "none"
            factSetting?.apiKeys?.forEach {
                statusMap[it] = HeliosEnvImpl.get().ruleEnvironment()?.getValue(it) ?: "none"
            }
            statusMap["action_type"] = actionType
            subType?.let { statusMap["api_sub_type"] = it }
            // Only the values are hashed, joined without separators; StatusUpdateTask treats a
            // differing hash as a status change.
            statusHash = statusMap.values.joinToString("").hashCode()
            usedTime = HeliosEnvImpl.get().proxy.let { if (it == null) -1L else it.usedTime() }
        }

        // Appends one call to all four lists at once to keep them the same length.
        fun addEntry(callTime: Long, token: String, lastPage: String, stack: String) {
            timestamps.add(callTime)
            certTokens.add(token)
            lastPages.add(lastPage)
            stacks.add(stack)
        }
    }

    @JvmStatic
    fun countEvent(index: Int, metricValue: String) {
        // An index of -1 means no setting matched in indexOfFirst.
        if (index < 0) return
        synchronized(statisticsList) {
        // The index may come from settings that onNewSettings has since replaced with fewer.
        if (index >= settingsList.size) return
        MonitorThread.ensureStarted()
        // At most one flush message is pending per index; it is tagged with what=index and the
        // "statistics" object, the same pair onNewSettings removes.
        if (!MonitorThread.handler.hasMessages(index, "statistics")) {
            MonitorThread.ensureStarted()
            val msg = Message.obtain(MonitorThread.handler, CounterFlushTask(index))
            msg.what = index
            msg.obj = "statistics"
            MonitorThread.ensureStarted()
            MonitorThread.handler.sendMessageDelayed(msg, settingsList[index].delayMs)
        }
        // Buffered path, e.g. a flag of true and metric "x_5" increments the key "true##x_5",
        // which reportCounts later splits back.
        if (!settingsList[index].immediate || repo == null) {
            val key = joinKey(ContentView.currentFlag(), metricValue)
            val stats = statisticsList[index]
            val value = stats.getOrPut(key) { AtomicLong(0) }
            value.incrementAndGet()
            stats[key] = value
        } else {
            MonitorThread.ensureStarted()
            // Immediate path: the persisted increment happens on the monitor thread.
            MonitorThread.handler.post(CounterTask(index, metricValue))
        }
        }
    }

    /**
     * 延迟上报 nvwa_api_fact，同一 apiId 只保留最近一次任务
     */
    @JvmStatic
    fun scheduleFactReport(apiId: String, reason: String, record: ApiRecord, delay: Long) {
        // Cancels the earlier runnable for this id so only the latest schedule runs.
        if (pendingTasks.containsKey(apiId)) {
            MonitorThread.ensureStarted()
            MonitorThread.handler.removeCallbacks(pendingTasks[apiId]!!)
        }
        pendingTasks[apiId] = object : Runnable {
            override fun run() {
                val event = ApmEvent("nvwa_api_fact")
                event.putCategory("reason", reason)
                event.putCategory("api_id", apiId)
                val timestamps = record.timestamps
                // The lists are empty when an earlier run for this record has already reported and
                // cleared them.
                if (timestamps.isEmpty()) return
                val stacks = record.stacks
                val lastPages = record.lastPages
                val certTokens = record.certTokens
                val statusMap = record.statusMap

                // Times are reported in seconds; e.g. calls at 1000, 4500 and 9000 ms give start
                // 1, end 9, duration 8 and time_series "3,5".
                val startTime = timestamps[0] / 1000
                val endTime = timestamps[timestamps.size - 1] / 1000
                val logicTimestamps = mutableListOf<Long>()
                var prev = startTime
                for (i in 1 until timestamps.size) {
                    val current = timestamps[i] / 1000
                    logicTimestamps.add(current - prev)
                    prev = current
                }
                event.putMetric("duration", endTime - startTime)
                event.putMetric("used_time", record.usedTime)
                event.putExtra(startTime, "start_time")
                event.putExtra(endTime, "end_time")
                val backgroundTime = record.backgroundTime
                // Left out when the record was taken in the foreground (-1) or the value is not
                // positive.
                if (backgroundTime > 0L) event.putExtra(backgroundTime / 1000, "background_time")
                event.putExtra(TextUtils.join(",", logicTimestamps), "time_series")
                event.putExtra(JSONArray(certTokens), "cert_token")
                event.putExtra(JSONArray(lastPages), "last_page")
                event.putCategory("release_build", BuildInfo.releaseBuild)
                event.putCategory("git_commit", BuildInfo.commit)
                // Stacks are deduplicated: e.g. stacks A, B, A give a two-entry stack_set and a
                // three-entry stack list whose first and third indexes are equal.
                val set = ArraySet<String>(stacks.size)
                set.addAll(stacks)
                event.putExtra(JSONArray(set), "stack_set")
                event.putExtra(JSONArray(stacks.map { set.indexOf(it) }), "stack")
                event.putMetric("count", timestamps.size.toLong())
                statusMap.forEach { (k, v) -> event.putCategory(k, v) }
                event.putCategory("launch_from_user", ForegroundMonitor.foreground)
                event.putCategory("init_importance_reason_code", ForegroundMonitor.importanceReasonCode)
                ForegroundMonitor.importanceReasonComponent?.let {
                    event.putCategory("init_importance_reason_component", it.flattenToString())
                }

                PrivacyEventRouter.report(event)
                // Clears the lists after reporting so the same record, still in records, can
                // collect new calls.
                record.timestamps.clear()
                record.certTokens.clear()
                record.lastPages.clear()
                record.stacks.clear()
            }
        }
        MonitorThread.ensureStarted()
        MonitorThread.handler.postDelayed(pendingTasks[apiId]!!, delay)
    }

    fun reportEvent(event: AnchorAction) {
        if (factSetting == null) return
        // "cache" takes precedence over "fuse", which takes precedence over "guard".
        val isIntercept = event.guardResult.interceptResult.first
        val actionType = if (event.fromCache) "cache" else if (isIntercept) "fuse" else "guard"
        val apiId = "${event.apiId}"
        val subType = event.data["api_sub_type"]
        val certToken = event.data["certToken"] ?: ""
        val callTime = HeliosEnvImpl.get().proxy?.currentTimeMillisGetter() ?: System.currentTimeMillis()
        // The existing record is read here, but StatusUpdateTask decides on the monitor thread
        // whether to reuse or replace it.
        val entry = records[apiId]
        MonitorThread.ensureStarted()
        MonitorThread.handler.post(
            StatusUpdateTask(
                callStack = event.throwable ?: Throwable(),
                actionType = actionType,
                subType = subType,
                callTime = callTime,
                certToken = certToken,
                event = event,
                record = entry,
                apiId = apiId
            )
        )
    }

    override fun onNewSettings(newSettings: HeliosSettings) {
        val now = System.currentTimeMillis()

        // Persisted keys have the form type##index##flag##metric; limit 4 keeps any "##" inside
        // the metric, and keys with fewer parts are skipped.
        repo?.all?.forEach { (key, value) ->
            val keyComponents = key.split("##", limit = 4)
            if (keyComponents.size < 4) return@forEach
            val api = ApmEvent.createForApiStatistic(value as Long, keyComponents[0], keyComponents[3], keyComponents[2].toBoolean())
            PrivacyEventRouter.report(api)
        }

        // Cleared only after every stored count has been reported.
        repo?.clear()

        synchronized(statisticsList) {
        // Pending flush messages for old indices are removed before the maps they refer to are
        // dropped.
        statisticsList.indices.forEach {
            MonitorThread.ensureStarted()
            MonitorThread.handler.removeMessages(it, "statistics")
        }
        statisticsList.clear()
        settingsList = newSettings.settingsList
        factSetting = settingsList.find { it.type == "fact" }
        // One fresh map per new setting restores the index alignment that countEvent relies on.
        settingsList.forEach { statisticsList.add(ConcurrentHashMap()) }
        }
        PerfTracker.record(now, "ApiStatisticsManager.onNewSettings", true)
    }

    @JvmStatic
    fun joinKey(vararg key: Any): String {
        var result = ""
        key.forEach {
            result += it
            result += "##"
        }
        return result.removeSuffix("##")
    }

    @JvmStatic
    fun reportCounts(eventName: String, counts: MutableMap<String, *>) {
        counts.forEach { entry ->
            val cnt = (entry.value as Number).toLong()
            if (cnt <= 0) return@forEach
            val dimens = entry.key.split("##", limit = 2)
            if (dimens.size < 2) return@forEach
            val api = ApmEvent.createForApiStatistic(cnt, eventName, dimens[1], dimens[0].toBoolean())
            PrivacyEventRouter.report(api)
        }
    }
}
