/*
 * Sends a method name to the matching LynxTextUI call and passes the params map and callback
 * through unchanged. Any name outside the ten listed instead reports a numeric error through the
 * callback.
 */
package com.bytedance.ies.xelement.text.text

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
open class `LynxTextUI$$MethodInvoker` : LynxUIMethodInvoker<LynxTextUI?> {
  override fun invoke(ui: LynxTextUI?, method: String, params: ReadableMap?, callback: Callback?) {
    // Names match by exact string comparison. Every listed name needs a non-null ui, and an
    // unlisted name needs a non-null callback, because !! throws NullPointerException otherwise.
    when (method) {
      "boundingClientRect" -> ui!!.boundingClientRect(params, callback)
      "takeScreenshot" -> ui!!.takeScreenshot(params, callback)
      "setTextSelection" -> ui!!.setTextSelection(params, callback)
      "getTextBoundingRect" -> ui!!.getTextBoundingRect(params, callback)
      "getSelectedText" -> ui!!.getSelectedText(params, callback)
      "innerText" -> ui!!.innerText(params, callback)
      "fetchAccessibilityTargets" -> ui!!.fetchAccessibilityTargets(params, callback)
      "scrollIntoView" -> ui!!.scrollIntoView(params, callback)
      "requestAccessibilityFocus" -> ui!!.requestAccessibilityFocus(params, callback)
      "requestUIInfo" -> ui!!.requestUIInfo(params, callback)
      // Unsupported method name: report error code 3
      else -> callback!!.invoke(3)
    }
  }
}
