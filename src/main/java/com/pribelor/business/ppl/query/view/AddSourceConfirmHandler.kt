/*
 * Handles a business event that carries a JSON source list. It parses the "sourceList" entry into
 * query corpus objects and sends them to the component's UI action callback as an add-source
 * confirmation.
 */
package com.pribelor.business.ppl.query.view

import app.business.BusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.google.gson.reflect.TypeToken
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.common.utility.GsonUtils
import logging.Logger

class AddSourceConfirmHandler(private val component: QueryAnswerComponent): BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        Logger.d("QueryResultComponent", "addSourceConfirm, data: $dataMap")
        // An anonymous TypeToken subclass keeps the List type available to Gson at runtime despite
        // generic erasure.
        val typeToken = object: TypeToken<List<MODEL_QUESTION.QueryCorpus>>() {}
        // The parsed list is typed nullable and is forwarded as it is, with no null or empty
        // check.
        val sourceList: List<MODEL_QUESTION.QueryCorpus>? = GsonUtils.fromJsonType(dataMap["sourceList"], typeToken.type)
        // If the component has no callback set, the event is dropped without any action.
        component.uiActionCallback?.invoke(
            UIAction.AddSourceConfirmAction(sourceList)
        )
    }
}
