// Stand-in for the Lynx x-element library's inline text node (x-inline-text; an outside SDK no
// registry serves, laid out by the Lynx engine, a renderer): the engine's plain text shadow node.
package com.bytedance.ies.xelement.text.inlinetext

import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode

class LynxInlineTextShadowNode : TextShadowNode()
