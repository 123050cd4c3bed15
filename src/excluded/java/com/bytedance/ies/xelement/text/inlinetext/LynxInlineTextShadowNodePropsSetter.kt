/*
 * Routes property updates for LynxInlineTextShadowNode. The "no-trim" key goes to setNoTrim, and
 * every other key goes to the parent setter. For "no-trim", a null node or null props makes the !!
 * throw.
 */
package com.bytedance.ies.xelement.text.inlinetext

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.shadow.text.`InlineTextShadowNode$$PropsSetter`

open class `LynxInlineTextShadowNode$$PropsSetter` : `InlineTextShadowNode$$PropsSetter`() {
    final override fun b(node: ShadowNode?, key: String?, props: d1_2?) {
        val inlineTextShadowNode: LynxInlineTextShadowNode? = node as LynxInlineTextShadowNode?
        when (key) {
            "no-trim" -> {
                // The true passed here matches the defaultBoolean in the no-trim annotation.
                var noTrim = props!!.b(key, true)
                inlineTextShadowNode!!.setNoTrim(noTrim)
            }
            else -> {
                super.b(node, key, props)
            }

        }
    }
}
