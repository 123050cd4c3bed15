/*
 * UI event that carries a single JSONObject payload for dispatch.
 */
package app.event

import org.json.JSONObject
import app.dispatch.UiEvent

data class RefreshMainWebMsgs(val data: JSONObject) : UiEvent
