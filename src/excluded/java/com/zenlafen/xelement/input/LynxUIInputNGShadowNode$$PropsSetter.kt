package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode

open class `LynxUIInputNGShadowNode$$PropsSetter` : `LynxUIInputShadowNode$$PropsSetter`() {
    /**
     * Only forwards to the parent setter; final blocks further overrides.
     */
    final override fun b(node: ShadowNode?, name: String, reader: d1_2?) {
        super.b(node, name, reader)
    }
}
