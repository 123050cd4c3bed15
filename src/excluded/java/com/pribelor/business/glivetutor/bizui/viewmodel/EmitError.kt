package com.pribelor.business.glivetutor.bizui.viewmodel

import livestate.LiveState

/**
 * Emits the previous and the current state as one pair.
 */
internal suspend fun ElsaZoTutorViewModel.emitError(
    old: LiveState,
    new: LiveState
) {
    // first is the old LiveState and second the new one.
    errorFlow.emit(Pair(old, new))
}
