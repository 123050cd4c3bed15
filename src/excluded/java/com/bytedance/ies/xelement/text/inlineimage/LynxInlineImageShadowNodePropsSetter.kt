/*
 * Declares no props of its own. The final b hands every node, key and props straight to the Fresco
 * inline image setter, and subclasses cannot change that.
 */
package com.bytedance.ies.xelement.text.inlineimage

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.ui.image.`FrescoInlineImageShadowNode$$PropsSetter`

open class `LynxInlineImageShadowNode$$PropsSetter` : `FrescoInlineImageShadowNode$$PropsSetter`() {
  final override fun b(node: ShadowNode?, key: String?, props: d1_2?): Unit {
    super.b(node, key, props)
  }
}
