/*
 * Dispatches a UI method call by its exact name to the matching method on LynxRiveView, passing
 * the params and callback through unchanged. Each call runs only one branch.
 */
package com.ss.android.lynx_core.rive

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
class `LynxRiveView$$MethodInvoker` : LynxUIMethodInvoker<LynxRiveView> {

	override fun invoke(view: LynxRiveView, method: String, params: ReadableMap, callback: Callback) {
		// Names not listed here get callback code 3 with no message, unlike the view's own errors,
		// which use 1 or 4 with text.
		when(method) {
			"batchSetInputs" -> view.batchSetInputs(params, callback)
			"innerText" -> view.innerText(params, callback)
			"boundingClientRect" -> view.boundingClientRect(params, callback)
			"play" -> view.play(params, callback)
			"stop" -> view.stop(params, callback)
			"pause" -> view.pause(params, callback)
			"reset" -> view.reset(params, callback)
			"takeScreenshot" -> view.takeScreenshot(params, callback)
			"triggerInput" -> view.triggerInput(params, callback)
			"fetchAccessibilityTargets" -> view.fetchAccessibilityTargets(params, callback)
			"setInput" -> view.setInput(params, callback)
			"requestUIInfo" -> view.requestUIInfo(params, callback)
			"requestAccessibilityFocus" -> view.requestAccessibilityFocus(params, callback)
			"scrollIntoView" -> view.scrollIntoView(params, callback)
			else -> callback.invoke(3)
		}
	}
}
