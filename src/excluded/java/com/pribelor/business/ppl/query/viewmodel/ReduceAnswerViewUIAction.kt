/*
 * Emits an OpenChatUIEvent through innerUiEvent's current value. The event carries the given data,
 * the subject type and the obleLiaHandler value read at call time.
 */
package com.pribelor.business.ppl.query.viewmodel

import app.query.result.OpenChatUIEvent
import oblelia.data.ObleLiaData

private suspend fun QueryResultViewModel.emitOpenChat(obleLiaWithShortcuts: ObleLiaData, subjectType: Int) {
    innerUiEvent.value.emit(
        OpenChatUIEvent(
            obleLiaWithShortcuts = obleLiaWithShortcuts,
            subjectType = subjectType,
            _obleLiaWithShortcutsHandler = obleLiaHandler.value
        )
    )
}
