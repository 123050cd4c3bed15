/*
 * Converts the H5 page height from dp to pixels and sends it to the component's listener as the
 * current solution's content height.
 */
package com.pribelor.business.fullpage.query.view

import app.business.WebViewBusinessHandler
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.ss.android.common.utility.context.BaseApplication

/**
 * H5页面高度变化，通知业务层
 *
 */
class HeightChangeBridge(
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	/**
	 * The height is parsed as a float and then cut to an Int, so "120.7" converts as 120 dp. A
	 * value that is not a number throws.
	 */
	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		// H5传来的高度按屏幕密度换算后传给业务层，没有高度时为0
		val contentHeight = dataMap["height"]?.toFloat()?.toInt()?.let {
			UIUtils.dip2Px(BaseApplication.getAppContext(), it).toInt()
		} ?: 0
		component.uiActionListener?.invoke(UIAction.CurrSolutionContentHeightAction(contentHeight))
	}
}
