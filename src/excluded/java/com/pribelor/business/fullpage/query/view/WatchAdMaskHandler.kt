/*
 * When the full page is about to show an ad, asks the component's listener to exit the answer
 * view.
 */
package com.pribelor.business.fullpage.query.view

import app.business.BusinessHandler
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import logging.Logger

/**
 * 全屏页 - 即将看广告业务响应
 *
 */
class WatchAdMaskHandler(private val component: QueryAnswerComponent) : BusinessHandler {

	/**
	 * bizData, value and extra are all ignored, so each call only logs and sends
	 * AnswerViewExitAction.
	 */
	override fun handleBusiness(bizData: Map<String, String>, value: String, extra: String?) {
		Logger.d("QueryResultComponent", "maskWatchAdBusinessHandler")
		component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.AnswerViewExitAction)
	}
}
