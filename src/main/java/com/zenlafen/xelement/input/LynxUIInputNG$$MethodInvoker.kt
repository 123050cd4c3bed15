/*
 * Dispatches a method name to the LynxUIInputNG method of the same name and passes params and
 * callback through unchanged. Twelve names are matched, from innerText to getValue.
 */
package com.zenlafen.xelement.input

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
open class `LynxUIInputNG$$MethodInvoker` : LynxUIMethodInvoker<LynxUIInputNG> {
    override fun invoke(
        ui: LynxUIInputNG,
        method: String,
        params: ReadableMap?,
        callback: Callback?
    ) {
        // Any other name calls the callback with 3 and runs nothing; in that case the callback
        // must be non-null, or !! throws.
        when (method) {
            "innerText" -> ui.innerText(params, callback)
            "boundingClientRect" -> ui.boundingClientRect(params, callback)
            "blur" -> ui.blur(params, callback)
            "focus" -> ui.focus(params, callback)
            "takeScreenshot" -> ui.takeScreenshot(params, callback)
            "fetchAccessibilityTargets" -> ui.fetchAccessibilityTargets(params, callback)
            "setSelectionRange" -> ui.setSelectionRange(params, callback)
            "setValue" -> ui.setValue(params, callback)
            "requestUIInfo" -> ui.requestUIInfo(params, callback)
            "requestAccessibilityFocus" -> ui.requestAccessibilityFocus(params, callback)
            "scrollIntoView" -> ui.scrollIntoView(params, callback)
            "getValue" -> ui.getValue(params, callback)
            else -> callback!!.invoke(3)
        }
    }
}
