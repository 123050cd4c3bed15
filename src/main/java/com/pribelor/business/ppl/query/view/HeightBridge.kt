/*
 * Takes a content height reported by the component's web view, converts it from dp to pixels and
 * passes it to the UI as the current solution's content height.
 */
package com.pribelor.business.ppl.query.view

import app.business.WebViewBusinessHandler
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.ss.android.common.utility.context.BaseApplication

class HeightBridge(
    private val component: QueryAnswerComponent,
) : WebViewBusinessHandler() {
    override fun getWebviewId(): String = component.getWebview()?.hashCode().toString()
    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        // The height must parse as a float when present. A missing height yields 0 px.
        val height = (dataMap["height"] as String?)?.toFloat()
        // The web height is truncated to a whole value before it is converted
        val heightPx = height?.let {
            // For example, 12.7 is cut to 12 before conversion, which gives 24 px at a density of
            // 2.
            UIUtils.dpToPx(BaseApplication.getAppContext(), it.toInt().toFloat()).toInt()
        } ?: 0
        component.uiActionCallback?.invoke(
            UIAction.CurrSolutionContentHeightAction(heightPx)
        )
    }
}
