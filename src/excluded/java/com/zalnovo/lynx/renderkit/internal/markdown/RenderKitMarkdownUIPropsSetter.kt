/*
 * Sends each renderkit-* property key to its setter on RenderKitMarkdownUI, reading the value as a
 * map or a string from the StylesDiffMap. Every other key goes to the MarkdownUI setter.
 */
package com.zalnovo.lynx.renderkit.internal.markdown

import com.bytedance.xelement.markdown.`MarkdownUI$$PropsSetter`
import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI

internal class `RenderKitMarkdownUI$$PropsSetter` : `MarkdownUI$$PropsSetter`() {
    override fun setProperty(ui: LynxBaseUI?, key: String, props: StylesDiffMap) {
        // The ui must be a RenderKitMarkdownUI; the as cast throws for null or for any other type,
        // even for keys handled by the parent setter.
        val renderKitMarkdownUI = ui as RenderKitMarkdownUI
        when (key) {
            "renderkit-message-selection" -> renderKitMarkdownUI.setMessageSelection(props.getMap(key))
            "renderkit-selection-safe-insets" -> renderKitMarkdownUI.setSelectionSafeInsets(props.getMap(key))
            "renderkit-selection-copy-tokens" -> renderKitMarkdownUI.setSelectionCopyTokens(props.getMap(key))
            "renderkit-xml-reveal" -> renderKitMarkdownUI.setXmlReveal(props.getMap(key))
            "renderkit-selection-edge-mode" -> renderKitMarkdownUI.setSelectionEdgeMode(props.getString(key))
            "renderkit-native-error-context" -> renderKitMarkdownUI.setNativeErrorContext(props.getString(key))
            "renderkit-initial-selection-text-type" -> renderKitMarkdownUI.setInitialSelectionTextType(props.getString(key))
            "renderkit-streaming-tail-fade" -> renderKitMarkdownUI.setStreamingTailFade(props.getMap(key))
            else -> super.setProperty(ui, key, props)
        }
    }
}
