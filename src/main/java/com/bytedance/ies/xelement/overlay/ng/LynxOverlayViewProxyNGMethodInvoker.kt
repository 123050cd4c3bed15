/*
 * Dispatches UI method calls by name onto a LynxOverlayViewProxyNG. Each known name calls the
 * method with the same name and passes params and callback through unchanged. Any other name
 * invokes the callback with 3, which throws if callback is null. The Keep annotation stops code
 * shrinkers from removing or renaming the class.
 */
package com.bytedance.ies.xelement.overlay.ng

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
open class `LynxOverlayViewProxyNG$$MethodInvoker`: LynxUIMethodInvoker<LynxOverlayViewProxyNG> {
    public override fun invoke (ui: LynxOverlayViewProxyNG, method: String, params: ReadableMap?, callback: Callback?): Unit {
        // Names are matched exactly, case included, and each name reaches one method.
        when (method) {
            "requestUIInfo" -> ui.requestUIInfo(params, callback)
            "scrollIntoView" -> ui.scrollIntoView(params, callback)
            "requestAccessibilityFocus" -> ui.requestAccessibilityFocus(params, callback)
            "takeScreenshot" -> ui.takeScreenshot(params, callback)
            "fetchAccessibilityTargets" -> ui.fetchAccessibilityTargets(params, callback)
            "boundingClientRect" -> ui.boundingClientRect(params, callback)
            "innerText" -> ui.innerText(params, callback)
            else -> { callback!!.invoke(3) }
        }
    }
}
