/*
 * UI events for source clicks; both carry fromSource, and Click also carries the chosen source
 * type.
 */
package app.convert.events

import app.dispatch.UiEvent
import com.ss.android.service.study_converter.ConvertSourceType

sealed interface ConvertSourceEvent : UiEvent {
    data class Click(val entry: ConvertSourceType, val fromSource: String) : ConvertSourceEvent

    data class ClickExplore(val fromSource: String) : ConvertSourceEvent
}
