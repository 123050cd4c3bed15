/*
 * Reacts to a completed purchase on the query page by starting the ask-tutor flow through the
 * component's UI callback, with the handler's context passed along.
 */
package com.pribelor.business.ppl.query.view

import android.content.Context
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger
import app.membership.PurchaseSuccessBusinessHandler

/**
 * Unlike the web view handlers, this one holds a Context, which it uses both for the page id and
 * as the context of the ask-tutor action.
 */
class PurchaseSuccessHandler(private val context: Context, private val component: QueryAnswerComponent): PurchaseSuccessBusinessHandler() {

    /**
     * The page id is the title of the activity behind the context, and it is null when the context
     * does not resolve to a BaseActivity.
     */
    override val pageId: String?
        get() = (context.findActivity() as? BaseActivity)?.getPageTitle()

    override fun handleSuccessType(type: PurchaseTicketSuccessType) {
        Logger.d("QueryResultComponent", "handlePurchaseSuccess, type: $type")
        // Only the two ask-tutor types act; the flag separates a plus purchase from a non-plus one.
        // Every other type is ignored.
        when (type) {
            PurchaseTicketSuccessType.ASK_TUTOR -> {
                component.uiActionCallback?.invoke(UIAction.AskTutorAction(context, true))
            }

            PurchaseTicketSuccessType.ASK_TUTOR_FROM_NON_PLUS -> {
                component.uiActionCallback?.invoke(UIAction.AskTutorAction(context, false))
            }

            else -> {}
        }
    }
}
