/*
 * Subclasses the Fresco inline image shadow node, and its override of P sets a to 11 and b to 0f
 * on every span it is given.
 */
package com.bytedance.ies.xelement.text.inlineimage

import com.zenlafen.tasm.behavior.ui.text.a_2
import com.zenlafen.tasm.ui.image.FrescoInlineImageShadowNode

class LynxInlineImageShadowNode : FrescoInlineImageShadowNode() {
  override fun P(span: a_2): Unit {
    span.a = 11
    span.b = 0f
  }
}
