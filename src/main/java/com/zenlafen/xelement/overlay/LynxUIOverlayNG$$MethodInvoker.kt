/*
 * Routes a named UI method call to the matching method of a LynxUIOverlayNG and passes the params
 * and callback through unchanged. Any name outside the seven listed answers the callback with code
 * 3.
 */
package com.zenlafen.xelement.overlay

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
open class `LynxUIOverlayNG$$MethodInvoker` : LynxUIMethodInvoker<LynxUIOverlayNG> {
    override fun invoke(
        lynxUI: LynxUIOverlayNG,
        method: String,
        params: ReadableMap?,
        callback: Callback?
    ) {
        // Unknown names need a non-null callback, because it is dereferenced with !!.
        when (method) {
            "fetchAccessibilityTargets" -> lynxUI.fetchAccessibilityTargets(params, callback)
            "innerText" -> lynxUI.innerText(params, callback)
            "boundingClientRect" -> lynxUI.boundingClientRect(params, callback)
            "takeScreenshot" -> lynxUI.takeScreenshot(params, callback)
            "requestAccessibilityFocus" -> lynxUI.requestAccessibilityFocus(params, callback)
            "requestUIInfo" -> lynxUI.requestUIInfo(params, callback)
            "scrollIntoView" -> lynxUI.scrollIntoView(params, callback)
            // 3: no such method
            else -> callback!!.invoke(3)
        }
    }
}
