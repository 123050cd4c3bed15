/*
 * Starts the app-rating flow after an answer is accepted as helpful. It logs the question and top
 * activity, stores the question id on RateManager, fires the rate and home-occasion triggers, and
 * then calls checkRateAnswerHelpful.
 */
package com.pribelor.business.concurrent_solving.interaction

import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.ss.android.common.utility.utils.toInternalLogStr
import com.ss.commonbusiness.feedback.rate.RateManager
import app.lifecycle3.ActivityStackManager
import com.ss.commonbusiness.context.AppBaseActivity
import config.ConfigManagerHolder

object CyroTorRateDispatcher {
    fun dispatchHelpfulRate(questionId: String, fromPage: String?) {
        val topActivity = ActivityStackManager.getTopValidActivity()
        // The popup tag is the top activity's page name, or empty when there is no activity or it
        // isn't an AppBaseActivity.
        val popupTag = (topActivity as? AppBaseActivity)?.getPageName().orEmpty()
        CyroTorLogger.info(
            "HelpfulRateDebug",
            buildString {
                append("helpful accepted, dispatch rate check, questionId=")
                append(questionId.toInternalLogStr(false))
                append(", activity=")
                append(topActivity?.javaClass?.simpleName ?: "null")
                append(", popupTag=")
                append(popupTag)
            }
        )
        // The question id is stored before the triggers and the check run.
        RateManager.questionId = questionId
        ConfigManagerHolder.service.onTrigger("rate", popupTag)
        ConfigManagerHolder.service.saveHomeOccasionTrigger("rate_back_to_home", fromPage)
        RateManager.checkRateAnswerHelpful()
    }
}
