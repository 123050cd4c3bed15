package com.pribelor.business.glivetutor.basecore.controller

import app.ws.AnswerStartListener
import app.ws.BoardMessageListener
import app.ws.Startable
import app.ws.TextListener
import com.pribelor.business.glivetutor.basecore.GWsContext

/**
 * 白板事件消息
 *
 */
class EventController(
        private val gWsContext: GWsContext
) {
    private val tag = "[GWsEventController]"
    /**
     * These are plain lists with no synchronization, so they must not be changed from several
     * threads at once.
     */
    private val messageHandlers = mutableListOf<BoardMessageListener>()
    private val eventListeners = mutableListOf<TextListener>()
    private val stateListeners = mutableListOf<Startable>()
    private val signalListeners = mutableListOf<AnswerStartListener>()

    private var hasPendingEvents = false
}
