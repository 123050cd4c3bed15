package com.zenlafen.xelement.input

/**
 * Shadow node of the input element; it measures as LynxUIBaseInputShadowNode does.
 */
open class LynxUIInputShadowNode : LynxUIBaseInputShadowNode()
