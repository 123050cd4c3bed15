/*
 * Reports that the plus mask was shown. It takes the "maskContentTag" entry and sends a show-mask
 * action with the default error type to the component's UI action callback.
 */
package com.pribelor.business.ppl.query.view

import app.business.BusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import logging.Logger

class PlusMaskShowHandler(private val component: QueryAnswerComponent) : BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        // A missing tag becomes an empty string, so the action always carries a non-null tag.
        val maskShowTimes = dataMap["maskContentTag"] as String? ?: ""
        Logger.d("QueryResultComponent", "plusMaskShowBusinessHandler, maskContentTag: $maskShowTimes")
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.PlusMaskShowAction(
                eventType = UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.SHOW_MASK,
                errorType = UIAction.AnswerViewUIAction.PlusMaskShowAction.ErrorType.DEFAULT,
                maskContentTag = maskShowTimes
            )
        )
    }
}
