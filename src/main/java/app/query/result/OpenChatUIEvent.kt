/*
 * Event asking the UI to open chat with data, subject type and handler.
 */
package app.query.result

import app.dispatch.UiEvent
import oblelia.ObleLiaHandler
import oblelia.data.ObleLiaData

data class OpenChatUIEvent(
    val chatData: ObleLiaData,
    val subjectType: Int,
    val obleLiaHandler: ObleLiaHandler
) : UiEvent
