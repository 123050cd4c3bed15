/*
 * Forwards a plus-mask show event to the component as a PlusMaskShowAction with event type
 * SHOW_MASK, error type DEFAULT and the event's "maskContentTag".
 */
package com.pribelor.business.fullpage.query.view

import app.business.BusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

class PlusMaskShowHandler(private val component: QueryAnswerComponent) : BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, triggerName: String?) {
        // A missing tag becomes an empty string rather than null.
        val contentTag = dataMap["maskContentTag"] ?: ""
        Logger.d("QueryResultComponent","plusMaskShowBusinessHandler, maskContentTag: $contentTag")
        component.uiActionListener?.invoke(
            UIAction.AnswerViewUIAction.PlusMaskShowAction(
                UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.SHOW_MASK,
                UIAction.AnswerViewUIAction.PlusMaskShowAction.ErrorType.DEFAULT,
                contentTag
            )
        )
    }
}
