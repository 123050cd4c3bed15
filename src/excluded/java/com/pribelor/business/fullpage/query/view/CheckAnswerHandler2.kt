/*
 * Reacts to a check-answer-now event by logging the payload and sending ClickSkipAction to the
 * component; the event data itself is not passed on.
 */
package com.pribelor.business.fullpage.query.view

import app.business.BusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

class CheckAnswerHandler2(private val component: QueryAnswerComponent) : BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, triggerName: String?) {
        Logger.d("QueryResultComponent","check answer now, data: $dataMap")
        // Nothing is sent when the component has no listener set.
        component.uiActionListener?.invoke(UIAction.ClickSkipAction)
    }
}
