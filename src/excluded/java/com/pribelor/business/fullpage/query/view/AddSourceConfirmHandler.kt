/*
 * Handles a source-confirm business event by parsing its "sourceList" JSON entry into
 * QuestionMatchData items and forwarding them to the component's UI action listener as an
 * AddSourceConfirmAction.
 */
package com.pribelor.business.fullpage.query.view

import app.business.BusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.google.gson.reflect.TypeToken
import com.ss.android.common.utility.GsonUtils
import logging.Logger

class AddSourceConfirmHandler(private val component: QueryAnswerComponent) : BusinessHandler {

    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, triggerName: String?) {
        Logger.d("QueryResultComponent","addSourceConfirm, data: $dataMap")
        // The anonymous TypeToken subclass keeps the List<QuestionMatchData> element type at
        // runtime, which Gson cannot recover from the erased generic type.
        val sourceList = GsonUtils.fromJsonType<List<QuestionMatchData>>(dataMap["sourceList"],object : TypeToken<List<QuestionMatchData>>(){}.getType())
        component.uiActionListener?.invoke(UIAction.AddSourceConfirmAction(sourceList))
    }
}
