package com.pribelor.business.ppl.query.view

import app.business.BusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.google.gson.reflect.TypeToken
import com.ss.android.common.utility.GsonUtils
import logging.Logger

class AddSourceConfirmHandler(private val component: QueryAnswerComponent): BusinessHandler {
    override fun handleBusiness(dataMap: MutableMap<*, *>, dataString: String, pageId: String?) {
        Logger.d("QueryResultComponent", "addSourceConfirm, data: $dataMap")
        // An anonymous TypeToken subclass keeps the List type available to Gson at runtime despite
        // generic erasure; elements stay untyped.
        val typeToken = object: TypeToken<List<*>>() {}
        val sourceList: List<*>? = GsonUtils.fromJson(dataMap["sourceList"] as String?, typeToken.type)
        component.uiActionCallback?.invoke(
            UIAction.AddSourceConfirmAction(sourceList)
        )
    }
}
