/*
 * Routes each changed prop to its LynxRiveView setter. state-machine and src are read as strings,
 * while rive-input and source are read as maps. Any other prop goes to the base setter.
 */
package com.ss.android.lynx_core.rive

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.`LynxUI$$PropsSetter`

class `LynxRiveView$$PropsSetter` : `LynxUI$$PropsSetter`() {

	override fun setProperty(view: LynxBaseUI, property: String, value: StylesDiffMap) {
		val ui = (view as LynxRiveView)
		when(property) {
			"state-machine" -> {
				ui.setStateMachine(value.getString(property))
			}
			"rive-input" -> {
				ui.setRiveInput(value.getMap(property))
			}
			"source" -> {
				ui.setSource(value.getMap(property))
			}
			"src" -> {
				ui.setSrc(value.getString(property))
			}
			else -> {
				super.setProperty(view, property, value)
			}
		}

	}
}
