/*
 * Routes property updates for LynxInlineTruncationShadowNode. The "stick" key calls setStick with
 * props.b(key, false), and every other key goes to the parent setter. With "stick", a null node or
 * props throws.
 */
package com.bytedance.ies.xelement.text.inlinetruncation

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.shadow.text.`TextShadowNode$$PropsSetter`

open class `LynxInlineTruncationShadowNode$$PropsSetter` : `TextShadowNode$$PropsSetter`() {
  final override fun b(node: ShadowNode?, key: String?, props: d1_2?) {
    val inlineTruncationShadowNode: LynxInlineTruncationShadowNode? =
      node as LynxInlineTruncationShadowNode?
    when (key) {
      "stick" -> inlineTruncationShadowNode!!.setStick(props!!.b(key, false))
      else -> super.b(node, key, props)
    }
  }
}
