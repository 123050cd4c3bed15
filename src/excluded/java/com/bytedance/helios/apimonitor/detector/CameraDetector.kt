/*
 * Turns camera API events into BaseDetector records, branching on each event's config. Type 3
 * configs with displayName 100101 or 100201 start a permission-use check, and all other configs
 * are recorded as actions. Before recording, a displayName of 100100 or 100200 with a nonzero
 * getEventKey is logged under "cr" and triggers reset().
 */
package com.bytedance.helios.apimonitor.detector

import android.hardware.camera2.CameraCaptureSession
import com.bytedance.helios.sdk.CameraApiIds
import com.bytedance.helios.sdk.utils.ApiEventLogger
import guard.AnchorAction

object CameraDetector : BaseDetector() {

    init {
        initApiConfigs(CameraApiIds)
    }

    override fun onEvent(event: AnchorAction) {
        val apiConfig = configs[event.apiId]
        if (apiConfig.type == 3) {
            when (apiConfig.displayName) {
                100101, 100201 -> startRecordPermissionUseCheck(event)
            }
        } else {
            if ((apiConfig.displayName == 100100 || apiConfig.displayName == 100200) &&
                getEventKey(event) != 0L
            ) {
                ApiEventLogger.log("cr", event)
                reset()
            }
            recordAction(apiConfig, event)
        }
    }

    override fun getNextEvents(eventId: Int): List<Int> {
        return when (eventId) {
            100103 -> listOf(100102)
            100105 -> listOf(100104)
            100106 -> listOf(100100)
            100204 -> listOf(100202, 100203)
            100205 -> listOf(100200, 100202, 100203)
            else -> emptyList()
        }
    }

    override fun getTag(): String {
        return "cr"
    }

    override fun getMonitoredIds(): IntArray {
        return CameraApiIds.apiIds
    }

    /**
     * The key is the hashCode of an object chosen by id: the call result for 100100, the first
     * argument for 100200, the capture session's device for 100202 to 100204, otherwise the
     * receiver; a null object or missing parameters give 0L.
     */
    override fun getEventKey(event: AnchorAction): Long {
        val id = event.apiId
        return (if (id == 100100) {
            event.originTarget.result
        } else if (id == 100200) {
            val args = event.originTarget.parameters ?: return 0L
            args[0]
        } else if (id in 100202..100204) {
            val captureSession = event.originTarget.thisOrClass as CameraCaptureSession?
            captureSession?.device
        } else {
            event.originTarget.thisOrClass
        })?.hashCode()?.toLong() ?: 0L
    }

}
