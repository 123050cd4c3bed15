/*
 * Applies one style key to an input shadow node. line-spacing, which needs a non-null node and
 * reader, goes to setLineSpacingStr as a dynamic value; other keys go to the text shadow node
 * setter.
 */
package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.shadow.text.`TextShadowNode$$PropsSetter`

open class `LynxUIBaseInputShadowNode$$PropsSetter` : `TextShadowNode$$PropsSetter`() {
    override fun setProperty(node: ShadowNode?, key: String, reader: StylesDiffMap?) {
        val shadowNode: LynxUIBaseInputShadowNode? = node as LynxUIBaseInputShadowNode?
        when (key) {
            "line-spacing" -> shadowNode!!.setLineSpacingStr(reader!!.getDynamic(key))
            else -> super.setProperty(node, key, reader)
        }
    }
}
