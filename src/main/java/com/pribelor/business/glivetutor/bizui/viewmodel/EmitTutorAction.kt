package com.pribelor.business.glivetutor.bizui.viewmodel

import com.pribelor.business.glivetutor.basecore.state.GWsState

/**
 * Emits the previous and the current state as one pair.
 */
internal suspend fun ElsaZoTutorViewModel.emitTutorAction(
    old: GWsState,
    new: GWsState
) {
    // Collectors read first as the old state and second as the new state.
    tutorActionFlow.emit(Pair(old, new))
}
