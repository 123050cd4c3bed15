package com.ss.android.lynx_core.rive

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.`LynxUI$$PropsSetter`

class `LynxRiveView$$PropsSetter` : `LynxUI$$PropsSetter`() {

	override fun a(view: LynxBaseUI, property: String, value: d1_2) {
		val ui = (view as LynxRiveView)
		when(property) {
			"state-machine" -> {
				ui.setStateMachine(value.h(property))
			}
			"rive-input" -> {
				ui.setRiveInput(value.g(property))
			}
			"source" -> {
				ui.setSource(value.g(property))
			}
			"src" -> {
				ui.setSrc(value.h(property))
			}
			else -> {
				super.a(view, property, value)
			}
		}

	}
}
