/*
 * After a check-answer purchase succeeds, this submits the check answer for the model selected in
 * the check answer dialog. It does so only on the page that the event targets.
 */
package com.pribelor.business.ppl.query.view

import android.content.Context
import app.business.BusinessHandler
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.shortcut.checkanswer.CheckAnswerDialogManager
import com.ss.android.common.utility.extension.findActivity
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger

class PurchaseCheckAnswerHandler(private val context: Context, private val component: QueryAnswerComponent): BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        Logger.d("QueryResultComponent", "purchaseCheckAnswerSuccessHandler, dataMap: $dataMap, dataString: $dataString, pageId: $pageId")
        // The pageId must equal the hosting activity's page title. With no BaseActivity the title
        // is null, so only a null pageId matches.
        if (pageId == (context.findActivity() as? BaseActivity)?.getPageTitle()) {
            // Nothing is submitted when no model key is selected.
            CheckAnswerDialogManager.selectedModelKey?.let { model ->
                component.uiActionCallback?.invoke(
                    UIAction.CheckAnswerSubmitAction(model)
                )
            }
        }
    }
}
