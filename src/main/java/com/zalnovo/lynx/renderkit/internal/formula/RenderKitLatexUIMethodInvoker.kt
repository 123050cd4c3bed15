/*
 * Dispatches UI method calls by name to the matching method of RenderKitLatexUI, passing the
 * parameters and callback through unchanged.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
internal class `RenderKitLatexUI$$MethodInvoker` : LynxUIMethodInvoker<RenderKitLatexUI> {
    /**
     * An unknown method name reaches no UI method; instead the callback is invoked once with the
     * value 3.
     */
    override fun invoke(ui: RenderKitLatexUI, method: String, params: ReadableMap, callback: Callback) {
        when (method) {
            "innerText" -> ui.innerText(params, callback)
            "boundingClientRect" -> ui.boundingClientRect(params, callback)
            "takeScreenshot" -> ui.takeScreenshot(params, callback)
            "fetchAccessibilityTargets" -> ui.fetchAccessibilityTargets(params, callback)
            "requestUIInfo" -> ui.requestUIInfo(params, callback)
            "requestAccessibilityFocus" -> ui.requestAccessibilityFocus(params, callback)
            "scrollIntoView" -> ui.scrollIntoView(params, callback)
            else -> callback.invoke(3)
        }
    }
}
