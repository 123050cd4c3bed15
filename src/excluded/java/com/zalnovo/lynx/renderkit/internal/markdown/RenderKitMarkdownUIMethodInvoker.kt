/*
 * Routes UI method names to RenderKitMarkdownUI. It covers the three renderkit methods plus the
 * methods it shares with MarkdownUI, and answers any other name with code 3 and no further
 * arguments.
 */
package com.zalnovo.lynx.renderkit.internal.markdown

import androidx.annotation.Keep
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.utils.LynxUIMethodsHolder

@Keep
internal class `RenderKitMarkdownUI$$MethodInvoker` : LynxUIMethodsHolder<RenderKitMarkdownUI> {
    override fun invoke(
        ui: RenderKitMarkdownUI,
        method: String,
        params: ReadableMap,
        callback: Callback,
    ) {
        // Names are matched exactly and are case-sensitive, so "GetContent" falls through to code
        // 3.
        when (method) {
            "renderkitAdvanceAnimation" -> ui.renderkitAdvanceAnimation(params, callback)
            "renderkitHitTestSelection" -> ui.renderkitHitTestSelection(params, callback)
            "renderkitQueryMessageSelection" -> ui.renderkitQueryMessageSelection(params, callback)
            "getContent" -> ui.getContent(params, callback)
            "scrollIntoView" -> ui.scrollIntoView(params, callback)
            "requestAccessibilityFocus" -> ui.requestAccessibilityFocus(params, callback)
            "requestUIInfo" -> ui.requestUIInfo(params, callback)
            "resumeAnimation" -> ui.resumeAnimation(params, callback)
            "getTextBoundingRect" -> ui.getTextBoundingRect(params, callback)
            "fetchAccessibilityTargets" -> ui.fetchAccessibilityTargets(params, callback)
            "getImages" -> ui.getImages(params, callback)
            "takeScreenshot" -> ui.takeScreenshot(params, callback)
            "setTextSelection" -> ui.setTextSelection(params, callback)
            "getSelectedText" -> ui.getSelectedText(params, callback)
            "boundingClientRect" -> ui.boundingClientRect(params, callback)
            "innerText" -> ui.innerText(params, callback)
            "pauseAnimation" -> ui.pauseAnimation(params, callback)
            "getParseResult" -> ui.getParseResult(params, callback)
            "clearStatus" -> ui.clearStatus(params, callback)
            else -> callback.invoke(3)
        }
    }
}
