package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode

open class `LynxUIInputShadowNode$$PropsSetter` : `LynxUIBaseInputShadowNode$$PropsSetter`() {
    /**
     * Only forwards, so keys are handled exactly as in the base setter.
     */
    override fun b(node: ShadowNode?, key: String, reader: d1_2?) {
        super.b(node, key, reader)
    }
}
