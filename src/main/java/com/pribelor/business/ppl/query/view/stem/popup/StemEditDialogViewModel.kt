/*
 * MVI view model that only supplies the initial state: no stem image and empty OCR text.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import app.dispatch.ViewAction
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel

class StemEditDialogViewModel : BaseMVIViewModel<StemEditUiState>() {

    override fun createInitialState(): StemEditUiState {
        return StemEditUiState(stemImageState = null, ocrText = "")
    }

    // No actions are handled by this view model
    override fun handleAction(action: ViewAction) {

    }
}
