/*
 * Turns a web view event carrying the first paragraph's callout rectangle into a Rect in pixels
 * and hands it to the component's UI callback. The "rect" entry is read as a JSON list of point
 * maps: the first point gives left and top, and the second gives right and bottom.
 */
package com.pribelor.business.ppl.query.view

import android.graphics.Rect
import app.business.WebViewBusinessHandler
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger

class CalloutPositionHandler(private val component: QueryAnswerComponent): WebViewBusinessHandler() {
    override fun handleEvent(dataString: String, dataMap: Map<String, String>) {
        Logger.d("QueryResultComponent", "first paragraph callout position, data：$dataMap")
        // A missing "rect" entry, or JSON that parses to null, yields an empty list, so every side
        // falls back to 0 and an empty Rect at the origin is still sent.
        component.uiActionCallback?.invoke(
            UIAction.AnswerViewUIAction.FirstParagraphCalloutRectAction(
                rect = (dataMap["rect"] as String? ?: "").let { rectString ->
                    Gson().fromJson<List<Map<String, Any?>>>(
                        rectString, object : TypeToken<List<Map<String, Float>>>() {}.type
                    ) ?: emptyList()
                }.let { points ->
                    // The two points are given in dp and converted to px
                    Rect(
                        ((points.getOrNull(0)?.get("x") as? Float)?.toInt()?.let { dp -> UIUtils.dip2Px(BaseApplication.getApp(), dp.toFloat()).toInt() } ?: 0),
                        ((points.getOrNull(0)?.get("y") as? Float)?.toInt()?.let { dp -> UIUtils.dip2Px(BaseApplication.getApp(), dp.toFloat()).toInt() } ?: 0),
                        ((points.getOrNull(1)?.get("x") as? Float)?.toInt()?.let { dp -> UIUtils.dip2Px(BaseApplication.getApp(), dp.toFloat()).toInt() } ?: 0),
                        ((points.getOrNull(1)?.get("y") as? Float)?.toInt()?.let { dp -> UIUtils.dip2Px(BaseApplication.getApp(), dp.toFloat()).toInt() } ?: 0)
                    )
                }
            )
        )
    }

    override fun getWebviewId(): String {
        return component.webview?.hashCode().toString()
    }
}
