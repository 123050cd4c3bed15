/*
 * Routes UI method calls that arrive by name to the matching method on a TutorTabLynxImage,
 * passing along the params map and the reply callback.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
open class `TutorTabLynxImage$$MethodInvoker` : LynxUIMethodInvoker<TutorTabLynxImage> {
    override fun invoke(
        target: TutorTabLynxImage,
        method: String,
        params: ReadableMap,
        callback: Callback
    ) {
        // Names must match exactly. startAnimate takes neither params nor callback, so nothing in
        // this branch answers its caller. Any unlisted name is answered by invoking the callback
        // with the code 3 rather than by throwing.
        when (method) {
            "pauseAnimation" -> target.pauseAnimation(params, callback)
            "startAnimate" -> target.startAnimate()
            "stopAnimation" -> target.stopAnimation(params, callback)
            "innerText" -> target.innerText(params, callback)
            "boundingClientRect" -> target.boundingClientRect(params, callback)
            "takeScreenshot" -> target.takeScreenshot(params, callback)
            "fetchAccessibilityTargets" -> target.fetchAccessibilityTargets(params, callback)
            "resumeAnimation" -> target.resumeAnimation(params, callback)
            "requestUIInfo" -> target.requestUIInfo(params, callback)
            "requestAccessibilityFocus" -> target.requestAccessibilityFocus(params, callback)
            "scrollIntoView" -> target.scrollIntoView(params, callback)
            else -> callback.invoke(3)
        }
    }
}
