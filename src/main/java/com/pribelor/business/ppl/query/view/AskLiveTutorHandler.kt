/*
 * Handles a request to open the live tutor page. It reads the "from" and "model" entries, which
 * become empty strings when absent. It may finish the activity stacked directly above the query
 * result page. It then asks the component's UI action callback to enter the tutor page. The finish
 * call always runs before the action is dispatched.
 */
package com.pribelor.business.ppl.query.view

import android.content.Context
import app.business.BusinessHandler
import com.pribelor.business.ppl.query.QueryResultActivity
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.ss.android.common.utility.extension.findActivity
import com.ss.commonbusiness.context.BaseActivity
import app.lifecycle3.ActivityStackManager
import logging.Logger

class AskLiveTutorHandler(private val context: Context, private val component: QueryAnswerComponent): BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, pageId: String?) {
        val from = dataMap["from"] as String? ?: ""
        val model = dataMap["model"] as String? ?: ""
        // Logs the incoming pageId beside the hosting activity's page title, which is null when
        // the context has no BaseActivity.
        Logger.d("QueryResultComponent", "askLiveTutorHandler, from: $from, model: $model, pageId: $pageId, _pageId: ${(context.findActivity() as? BaseActivity)?.getPageTitle()}")

        // Close the page on top of the query result page, unless it is the live tutor page itself
        val topActivity = ActivityStackManager.getTopValidActivity()
        // The tutor page is recognised only by its simple class name string. Both conditions must
        // hold before the top activity is finished.
        if (topActivity != null && topActivity.javaClass.simpleName != "ElsaZoTutorActivity") {
            if (ActivityStackManager.getPreviousActivity() is QueryResultActivity) {
                topActivity.finish()
            }
        }

        component.uiActionCallback?.invoke(
            UIAction.EnterElsaZoTutorPageAction(from, model)
        )
    }
}
