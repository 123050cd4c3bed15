// Stand-in for the Lynx x-element library's auto-height input layout node (an outside SDK no
// registry serves; layout is the Lynx engine's, a renderer): a plain shadow node.
package com.bytedance.ies.xelement.input

import com.zenlafen.tasm.behavior.shadow.ShadowNode

class AutoHeightInputShadowNode : ShadowNode()
