/*
 * A UI event that wraps a JSONObject, and toString prints a shorter label than the class name.
 */
package app.query.result

import app.dispatch.UiEvent
import org.json.JSONObject

data class RefreshMainWebMsgsEvent(val data: JSONObject) : UiEvent {
    override fun toString(): String {
        return "RefreshMainWebMsgs(data=$data)"
    }
}
