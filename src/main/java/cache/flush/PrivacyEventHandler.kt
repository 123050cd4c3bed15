/*
 * Event listener at stage 6 that does two things for each privacy event. It appends (timestamp,
 * apiId) to the frequency records of every matching global config, dropping the oldest entry when
 * the list reaches maxStoreSize. It then counts the event against the first "api" statistics
 * setting that covers the API id.
 */
package cache.flush

import app.settings5.GuardRange
import com.bytedance.helios.sdk.HeliosEnvImpl
import frequency.GlobalFrequencyManager
import guard.AnchorAction
import guard.EventListener
import java.util.concurrent.CopyOnWriteArrayList

internal object PrivacyEventHandler : EventListener {

    override fun stage() = 6

    override fun onEvent(event: AnchorAction) {
        handleEvent(event)
    }

    fun handleEvent(privacyEvent: AnchorAction) {
        //批量新增事件
        val globalFrequencyConfigs = HeliosEnvImpl.get().settings.frequencyConfigs
        val targetGlobalConfigs = globalFrequencyConfigs.filter { it.guardRange.isMatch(privacyEvent.apiId, privacyEvent.dataTypes) }
        for (item in targetGlobalConfigs) {
            val apiId = privacyEvent.apiId
            val timestamp = privacyEvent.timestamp
            GlobalFrequencyManager.refresh(item.timeInterval, item.name)
            // A new list is created when the config has no records yet and is stored back below.
            val records = GlobalFrequencyManager.frequencyRecords[item.name] ?: CopyOnWriteArrayList()
            // 超出容量时先移除一条记录
            if (records.size >= item.maxStoreSize) {
                records.remove(records.first())
            }
            records.add(Pair(timestamp, apiId))
            GlobalFrequencyManager.frequencyRecords[item.name] = records
        }

        // In exclude mode a setting matches ids it does not list; otherwise an empty id list
        // matches every API. With no match, countEvent gets -1 and ignores it.
        val index = ApiStatistics.settingsList.indexOfFirst {
            it.type == "api" && if (it.excludeMode) {
                !it.apiIds.contains(privacyEvent.apiId)
            } else {
                it.apiIds.isEmpty() || it.apiIds.contains(privacyEvent.apiId)
            }
        }
        ApiStatistics.countEvent(index, "${privacyEvent.eventName}_${privacyEvent.apiId}")
    }

    /**
     * Excluded ids never match; otherwise a match needs the id to be listed or at least one data
     * type shared.
     */
    private fun GuardRange.isMatch(interceptedApi: Int, dataTypes: Set<String>) =
        !excludeApiIds.contains(interceptedApi) &&
                (apiIds.contains(interceptedApi) || this.dataTypes.intersect(dataTypes).isNotEmpty())
}
