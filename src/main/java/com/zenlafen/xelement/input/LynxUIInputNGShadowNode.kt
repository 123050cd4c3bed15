package com.zenlafen.xelement.input

/**
 * Shadow node of the NG input element; adds nothing to LynxUIInputShadowNode.
 */
class LynxUIInputNGShadowNode : LynxUIInputShadowNode()
