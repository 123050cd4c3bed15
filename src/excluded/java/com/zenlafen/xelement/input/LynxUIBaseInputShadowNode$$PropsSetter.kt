package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.shadow.text.`TextShadowNode$$PropsSetter`

open class `LynxUIBaseInputShadowNode$$PropsSetter` : `TextShadowNode$$PropsSetter`() {
    /**
     * Only "line-spacing" is handled here; other keys go to the text node setter. A node of
     * another type throws ClassCastException.
     */
    override fun b(node: ShadowNode?, key: String, reader: d1_2?) {
        val shadowNode: LynxUIBaseInputShadowNode? = node as LynxUIBaseInputShadowNode?
        when (key) {
            "line-spacing" -> shadowNode!!.setLineSpacingStr(reader!!.d(key))
            else -> super.b(node, key, reader)
        }
    }
}
