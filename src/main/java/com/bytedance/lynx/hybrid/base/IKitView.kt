/*
 * Contract for a hybrid kit view that exposes its Android View and holds a nullable HybridContext.
 * It loads from template bytes with a base URL, from a URL or with no argument, and can reload. It
 * takes data as a map or a JSON string and sends events with list or JSON params. It also receives
 * show, hide and destroy calls.
 */
package com.bytedance.lynx.hybrid.base

import android.view.View
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.bytedance.lynx.hybrid.param.HybridContext
import org.json.JSONObject

interface IKitView {
    var hybridContext: HybridContext?

    fun realView(): View

    fun load(templateArray: ByteArray, baseUrl: String)
    fun load(url: String)
    fun load()
    fun reload()
    fun updateData(data: Map<String, Any?>)
    fun updateDataByJson(data: String)
    fun refreshSchemaParam(hybridSchemaParam: HybridSchemaParam)
    fun sendEvent(eventName: String, params: List<Any>)
    fun sendEventByJSON(eventName: String, params: JSONObject)
    fun onShow()
    fun onHide()
    fun destroy()
}
