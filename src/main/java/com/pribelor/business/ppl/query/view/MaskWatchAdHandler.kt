/*
 * Handles the mask's watch-ad event by dismissing the answer through the component's UI action
 * callback. None of the event's data is read.
 */
package com.pribelor.business.ppl.query.view

import app.business.BusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class MaskWatchAdHandler(private val component: QueryAnswerComponent): BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        Logger.d("QueryResultComponent", "maskWatchAdBusinessHandler")
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.DismissAnswerAction
        )
    }
}
