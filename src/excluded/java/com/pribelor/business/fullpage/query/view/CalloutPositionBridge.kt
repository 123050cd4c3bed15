/*
 * Receives the first paragraph's callout position from H5, converts it from dp to pixels and sends
 * it as a Rect in a FirstParagraphCalloutRectAction to the component's listener.
 */
package com.pribelor.business.fullpage.query.view

import android.graphics.Rect
import app.business.WebViewBusinessHandler
import com.bytedance.common.utility.UIUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger

/**
 * 第一个段落的坐标位置
 *
 */
class CalloutPositionBridge(
	private val component: QueryAnswerComponent
) : WebViewBusinessHandler() {

	/**
	 * Returns the webview's hash code as a string, or the string "null" when the component has no
	 * webview.
	 */
	override fun getWebviewId(): String {
		return component.webview?.hashCode().toString()
	}

	/**
	 * The first entry's x and y become left and top, and the second entry's x and y become right
	 * and bottom. Each coordinate is cut to an Int before dip2Px, and a missing one becomes 0. For
	 * example, [{"x":10.6,"y":20}] at density 2 gives Rect(20, 40, 0, 0).
	 */
	override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
		Logger.d("QueryResultComponent", "first paragraph callout position, data：$dataMap")
		component.uiActionListener?.invoke(UIAction.AnswerViewUIAction.FirstParagraphCalloutRectAction(
			rect = Gson().fromJson<List<Map<String, Any?>>>(dataMap["rect"] ?: "", RelativeRectMapType().type).let { bizList ->
				Rect(
					(bizList.getOrNull(0)?.get("x") as? Number)?.toInt()?.let { UIUtils.dip2Px(BaseApplication.getAppContext(), it).toInt() } ?: 0,
					(bizList.getOrNull(0)?.get("y") as? Number)?.toInt()?.let { UIUtils.dip2Px(BaseApplication.getAppContext(), it).toInt() } ?: 0,
					(bizList.getOrNull(1)?.get("x") as? Number)?.toInt()?.let { UIUtils.dip2Px(BaseApplication.getAppContext(), it).toInt() } ?: 0,
					(bizList.getOrNull(1)?.get("y") as? Number)?.toInt()?.let { UIUtils.dip2Px(BaseApplication.getAppContext(), it).toInt() } ?: 0
				)
			}
		))
	}

	/**
	 * Keeps the generic List<Map<String, Any?>> type so that Gson can turn the rect array into
	 * maps.
	 */
	private class RelativeRectMapType : TypeToken<List<Map<String, Any?>>>()
}
