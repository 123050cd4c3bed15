/*
 * Runs on the monitor thread for each reported call. It builds a fresh ApiRecord for the call and
 * compares it with the record that reportEvent looked up. A different user or a missing record
 * starts a new record. A changed status hash reports the old record at once and replaces it.
 * Otherwise the call is added to the old record, and the report is delayed unless maxCount is
 * reached.
 */
package cache.flush

import com.bytedance.helios.common.utils.StackLogger
import com.bytedance.helios.sdk.HeliosEnvImpl
import guard.AnchorAction

internal class StatusUpdateTask (
    private val callStack: Throwable,
    private val actionType: String,
    private val subType: String?,
    private val callTime: Long,
    private val certToken: String,
    private val event: AnchorAction,
    private val record: ApiStatistics.ApiRecord?,
    private val apiId: String,

    ) : Runnable {

    override fun run() {
        val r = StackLogger.formatStacks(listOf(callStack))
        val entry = ApiStatistics.ApiRecord(actionType, subType)
        entry.addEntry(callTime, certToken, event.lastPage, r)
        var record = record
        var reason = "timeout"
        var delay = ApiStatistics.factSetting?.timeoutMs ?: 30_000L

        if (record != null && record.userId == HeliosEnvImpl.get().proxy.let { if (it == null) "null" else it.userIdGetter() }) {
            if (record.statusHash != entry.statusHash) {
                // The new entry already holds this call, so the old record is reported without it.
                ApiStatistics.scheduleFactReport(apiId, "change", record, delay = 0L)
                ApiStatistics.records[apiId] = entry
                return
            }
            record.addEntry(callTime, certToken, event.lastPage, r)
            // Reaching maxCount (100 by default) reports at once instead of waiting for the
            // timeout.
            if (record.timestamps.size >= (ApiStatistics.factSetting?.maxCount ?: 100)) {
                reason = "oversize"
                delay = 0
            }
        } else {
            ApiStatistics.records[apiId] = entry
            record = entry
        }

        ApiStatistics.scheduleFactReport(apiId, reason, record, delay)
    }
}
