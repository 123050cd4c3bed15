/*
 * Keeps the state of a manual websocket connection request. trackManualRequest starts a new
 * request, clears the earlier outcome flags and logs a stability event.
 */
package study.tracker

import wsstate.BackgroundState
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker
import logging.Logger
import java.util.ArrayDeque

class ConnectionTracker(
) {
    /**
     * True from trackManualRequest until the request is resolved, and requestSource names what
     * started it.
     */
    var requesting: Boolean = false
    var requestSource: String? = null
    var connectionFailed: Boolean = false
    var retrying: Boolean = false
    var connected: Boolean = false
    val errorSnapshots: ArrayDeque<ConnectionErrorSnapshot> = ArrayDeque()

    fun trackManualRequest(requestSource: String) {
        val oldSource = this.requestSource
        // A new request while one is still open replaces it. The old source is kept only in this
        // warning.
        if (requesting) {
            Logger.w(TAG, "onManualConnectInvoke replace unresolved request. oldSource=$oldSource newSource=$requestSource")
        }
        requesting = true
        this.requestSource = requestSource
        // Every outcome flag is reset, so nothing from the replaced request carries over.
        connectionFailed = false
        retrying = false
        connected = false
        Logger.i(TAG, "trackWebsocketManualRequest requestSource=$requestSource")
        EventTracker.logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "language_study_tracker")
                put("task_type", "request_websocket")
                put("source", requestSource)
                // Records whether the app was in the background at the time of the request, as "1"
                // or "0".
                put("is_background", if (BackgroundState.isBackground.value) "1" else "0")
            },
            true,
        )
    }

    /**
     * Holds the request source and whether a connection had been made before it failed.
     */
    data class ConnectionErrorSnapshot(
        val requestSource: String,
        val connectedBeforeFailure: Boolean,
    )

    companion object {
        private const val TAG = "DrabeTiaTechTracker"
    }
}
