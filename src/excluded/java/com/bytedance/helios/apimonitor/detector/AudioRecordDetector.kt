/*
 * Routes audio-record API events through shared BaseDetector bookkeeping, using the config looked
 * up for each event's apiId. Events whose config type is 3 either record a permission use with a
 * list of follow-up ids or start a permission-use check, and every other event is recorded as an
 * action. An event whose config displayName is 100400 is also logged under tag "ar" first.
 * getNextEvents maps selected ids to the ids expected to follow them.
 */
package com.bytedance.helios.apimonitor.detector

import com.bytedance.helios.sdk.AudioRecordApiIds
import com.bytedance.helios.sdk.utils.ApiEventLogger
import guard.AnchorAction

object AudioRecordDetector : BaseDetector() {

    /**
     * initApiConfigs runs when the object is created, so configs is filled before onEvent indexes
     * it by apiId.
     */
    init {
        initApiConfigs(AudioRecordApiIds)
    }

    override fun onEvent(event: AnchorAction) {
        val apiConfig = configs[event.apiId]
        if (apiConfig.type == 3) {
            when (event.apiId) {
                102200 -> recordPermissionUse(apiConfig, event, listOf(100400))
                102201 -> recordPermissionUse(apiConfig, event, listOf(100404))
                102202 -> recordPermissionUse(
                    apiConfig,
                    event = event,
                    nextEvents = listOf(100400, 100402)
                )
                100401, 100403 -> {
                    startRecordPermissionUseCheck(event)
                }
            }
        } else {
            if (apiConfig.displayName == 100400) {
                ApiEventLogger.log("ar", event)
            }
            recordAction(apiConfig, event)
        }
    }

    override fun getNextEvents(eventId: Int): List<Int> {
        return when (eventId) {
            100404 -> listOf(100400)
            100405 -> listOf(100402, 100400)
            100501 -> listOf(100500)
            100503 -> listOf(100502)
            else -> emptyList()
        }
    }

    override fun getTag(): String {
        return "ar"
    }

    override fun getMonitoredIds(): IntArray {
        return AudioRecordApiIds.apiIds
    }
}
