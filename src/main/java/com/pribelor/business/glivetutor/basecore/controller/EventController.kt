/*
 * Keeps the listener lists for board messages, text events, start notifications and answer-start
 * signals, plus a pending-events flag. It reaches the shared state machine and board controller
 * through the context rather than holding its own copies.
 */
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
    val tag = "[GWsEventController]"
    val messageHandlers = mutableListOf<BoardMessageListener>()
    val eventListeners = mutableListOf<TextListener>()
    val stateListeners = mutableListOf<Startable>()
    val signalListeners = mutableListOf<AnswerStartListener>()

    var hasPendingEvents = false

    val stateMachine: GWsStateMachine
        get() = gWsContext.stateMachine

    val boardController: BoardController
        get() = gWsContext.boardController
}
