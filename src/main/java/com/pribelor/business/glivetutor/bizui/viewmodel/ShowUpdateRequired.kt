package com.pribelor.business.glivetutor.bizui.viewmodel

/**
 * The status reply asks for a newer client: the page shows the update required dialog.
 */
internal suspend fun ElsaZoTutorViewModel.showUpdateRequired() {
    updateRequiredFlow.emit(Unit)
}
