/*
 * Reacts to a successful membership purchase by asking the component to start an ask-tutor flow
 * with the held context. The page id given to the purchase handler is the pageTitle of the
 * BaseActivity reached from that context.
 */
package com.pribelor.business.fullpage.query.view

import android.content.Context
import app.membership.PurchaseSuccessBusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.service.membership.PurchaseTicketSuccessType
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger

class PurchaseSuccessListener(
	private val context: Context,
	private val component: QueryAnswerComponent
) : PurchaseSuccessBusinessHandler() {

	/**
	 * Returns null when the context does not lead to a BaseActivity.
	 */
	override fun getPageId(): String? {
		return (context.findActivity() as? BaseActivity)?.pageTitle
	}

	override fun handleSuccessType(type: PurchaseTicketSuccessType) {
		Logger.d("QueryResultComponent", "handlePurchaseSuccess, type: $type")
		// ASK_TUTOR sends isAfterPurchase true and ASK_TUTOR_FROM_NON_PLUS sends false. Every
		// other type is ignored.
		when (type) {
			PurchaseTicketSuccessType.ASK_TUTOR -> {
				component.uiActionListener?.invoke(UIAction.AskTutorAction(
					activity = context,
					isAfterPurchase = true
				))
			}

			PurchaseTicketSuccessType.ASK_TUTOR_FROM_NON_PLUS -> {
				component.uiActionListener?.invoke(UIAction.AskTutorAction(
					activity = context,
					isAfterPurchase = false
				))
			}

			else -> {}
		}
	}
}
