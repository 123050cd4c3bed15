/*
 * Dispatches Lynx UI method calls by name to the RenderKitMermaidUI method of the same name,
 * passing params and the promise callback straight through.
 */
package com.zalnovo.lynx.renderkit.internal.mermaid

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
internal class `RenderKitMermaidUI$$MethodInvoker` : LynxUIMethodInvoker<RenderKitMermaidUI> {
    override fun invoke(
        ui: RenderKitMermaidUI,
        method: String,
        params: ReadableMap,
        promise: Callback,
    ) {
        // An unknown method name still gets a reply: the promise is invoked with 3 and nothing
        // else.
        when (method) {
            "innerText" -> ui.innerText(params, promise)
            "boundingClientRect" -> ui.boundingClientRect(params, promise)
            "takeScreenshot" -> ui.takeScreenshot(params, promise)
            "takePreviewSnapshot" -> ui.takePreviewSnapshot(params, promise)
            "fetchAccessibilityTargets" -> ui.fetchAccessibilityTargets(params, promise)
            "requestUIInfo" -> ui.requestUIInfo(params, promise)
            "requestAccessibilityFocus" -> ui.requestAccessibilityFocus(params, promise)
            "scrollIntoView" -> ui.scrollIntoView(params, promise)
            else -> promise.invoke(3)
        }
    }
}
