/*
 * A view model whose initial state is a StemEditState with no stem image state and empty OCR text.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import app.dispatch.ViewAction
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel

class PopupViewModel : BaseMVIViewModel() {
    override fun createInitialState(): Any {
        return StemEditState(null, "", )
    }

    override fun handleAction(action: ViewAction) {
    }
}
