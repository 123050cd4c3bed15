/*
 * Wraps one org.json JSONObject as the data payload of a UiEvent.
 */
package app.event3

import org.json.JSONObject
import app.dispatch.UiEvent

data class RefreshMainWebMsgs(
    val data: JSONObject
) : UiEvent
