/*
 * Routes a voice action to one controller: overrideHandler when it is set, otherwise
 * defaultHandler. With neither set, dispatch returns false and does nothing.
 */
package com.pribelor.common.business.chatinput.core

import java.util.concurrent.atomic.AtomicReference

internal object VoiceActionDispatcher {
    val defaultHandler = AtomicReference<ChatInputVoiceController?>()
    val overrideHandler = AtomicReference<ChatInputVoiceController?>()

    fun dispatch(
        action: ChatInputVoiceAction,
        uiController: ChatInputVoiceView,
    ): Boolean {
        val activeHandler = overrideHandler.get() ?: defaultHandler.get() ?: return false
        activeHandler.dispatchAction(action, uiController)
        return true
    }
}
