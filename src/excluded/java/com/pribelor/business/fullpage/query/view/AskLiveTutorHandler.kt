/*
 * Moves the query result screen into live tutoring. It reads the "from" and "model" entries of the
 * event and checks the activity stack. When the top activity is not the tutor page and the
 * activity under it is a FullPageQueryResultActivity, it finishes the top activity. It then emits
 * EnterElsaZoTutorPageAction with the two values.
 */
package com.pribelor.business.fullpage.query.view

import android.content.Context
import app.business.BusinessHandler
import com.pribelor.business.fullpage.query.FullPageQueryResultActivity
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.ss.commonbusiness.context.BaseActivity
import com.ss.android.common.utility.extension.findActivity
import app.lifecycle3.ActivityStackManager
import logging.Logger

class AskLiveTutorHandler(private val context: Context, private val component: QueryAnswerComponent) : BusinessHandler {
    override fun handleBusiness(dataMap: Map<String, String>, dataString: String, triggerName: String?) {
        // Absent keys fall back to empty strings, so the action always receives non-null values.
        val from = dataMap["from"] ?: ""
        val model = dataMap["model"] ?: ""
        Logger.d("QueryResultComponent","askLiveTutorHandler, from: $from, model: $model, pageId: $triggerName, _pageId: ${(context.findActivity() as? BaseActivity)?.getPageTitle()}")
        // 栈顶不是直播辅导页且其下为搜题结果页时，关闭栈顶页面
        val next = ActivityStackManager.getTopValidActivity()
        // The tutor page is recognised by simple class name only, so any activity with that name,
        // in any package, counts as the tutor page.
        if (next != null && next.javaClass.getSimpleName() != "ElsaZoTutorActivity") {
            // Only when the activity below the top one is the result page does the top page get
            // finished; otherwise the stack is left as it is.
            val previousActivity = ActivityStackManager.getPreviousActivity()
            if (previousActivity is FullPageQueryResultActivity) {
                next.finish()
            }
        }

        // 进入直播辅导
        component.uiActionListener?.invoke(UIAction.EnterElsaZoTutorPageAction(from, model))
    }
}
