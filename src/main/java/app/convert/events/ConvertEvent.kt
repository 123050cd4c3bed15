/*
 * View actions for the convert screen: a click carrying a source type, or two clicks with no data.
 */
package app.convert.events

import app.dispatch.ViewAction
import com.ss.android.service.study_converter.ConvertSourceType

sealed interface ConvertEvent : ViewAction {
    data class Click(val entry: ConvertSourceType) : ConvertEvent
    object ClickDefault : ConvertEvent
    object ClickAlternate : ConvertEvent
}
