package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.ui.LynxBaseUI

open class `LynxUIInputNG$$PropsSetter` : `LynxUIInput$$PropsSetter`() {
    /**
     * Only forwards to the parent setter; final blocks further overrides.
     */
    final override fun a(ui: LynxBaseUI?, name: String, reader: d1_2?) {
        super.a(ui, name, reader)
    }
}
