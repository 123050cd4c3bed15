/*
 * Submits a check-answer request after a purchase succeeds, but only for the page that triggered
 * it. The handler compares triggerName with its activity's page title and then sends the model key
 * last selected in CheckAnswerPanelHelper.
 */
package com.pribelor.business.fullpage.query.view

import android.content.Context
import app.business.BusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.shortcut.checkanswer.CheckAnswerPanelHelper
import com.ss.android.common.utility.extension.findActivity
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger

class PurchaseCheckAnswerSuccessHandler(private val context: Context, private val component: QueryAnswerComponent) : BusinessHandler {

    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, triggerName: String?) {
        Logger.d("QueryResultComponent","purchaseCheckAnswerSuccessHandler, dataMap: $dataMap, dataString: $dataString, pageId: $triggerName")
        val pageActivity = context.findActivity() as? BaseActivity
        val pageTitle = pageActivity?.getPageTitle()
        // Only a page whose title equals triggerName goes on. If the context has no BaseActivity,
        // the title is null and only a null triggerName matches.
        if (triggerName != pageTitle) return
        // Without a selected model key there is nothing to submit, so the handler stops without
        // sending an action.
        val key = CheckAnswerPanelHelper.selectedModelKey ?: return
        component.uiActionListener?.invoke(UIAction.CheckAnswerSubmitAction(key))
    }
}
