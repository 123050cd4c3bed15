package com.jalnemex.core.mob

import com.jalnemex.core.api.ITTKOrbuRequest
import org.json.JSONObject

/** Where the sandbox sends its events and errors; the host app installs one. */
interface ITTKEventReport {
    fun onError(t: Throwable)

    fun onTTKRequest(request: ITTKOrbuRequest<*>, hasDataFlowId: Boolean)

    /** True when sampling drops the event of this name. */
    fun hitSampleDrop(eventName: String): Boolean

    fun onEvent(eventName: String, params: JSONObject?)
}
