/*
 * Handles a check-answer-now event by logging its data and asking the component to hide the live
 * tutor. The event's data string and page id are not read.
 */
package com.pribelor.business.ppl.query.view

import app.business.BusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class CheckAnswerNowHandler(private val component: QueryAnswerComponent): BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        Logger.d("QueryResultComponent", "check answer now, data: $dataMap")
        component.uiActionCallback?.invoke(
            UIAction.HideLiveTutorAction
        )
    }
}
