/*
 * Applies changed props to a RenderKitLatexUI by name. Each value is read from the diff map with
 * the same default that its setter's LynxProp annotation declares, and unmatched names go to the
 * base setter.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.`LynxUI$$PropsSetter`

internal class `RenderKitLatexUI$$PropsSetter` : `LynxUI$$PropsSetter`() {
    override fun setProperty(targetUI: LynxBaseUI, name: String, props: StylesDiffMap) {
        // The unchecked cast throws ClassCastException for any other UI type.
        val ui = targetUI as RenderKitLatexUI
        when (name) {
            "latex" -> ui.setLatex(props.getString(name))
            "display" -> ui.setDisplay(props.getString(name))
            "font-weight" -> ui.setFontWeight(props.getInt(name, 0))
            "font-size" -> ui.setFontSize(props.getDouble(name, -1.0))
            "formula-font-size" -> ui.setFormulaFontSize(props.getDouble(name, -1.0))
            "color" -> ui.setColor(props.getString(name))
            "background-color" -> ui.setFormulaBackgroundColor(props.getString(name))
            "text-line-height" -> ui.setTextLineHeight(props.getDouble(name, 25.0))
            "tex-width" -> ui.setTexWidth(props.getDouble(name, 0.0))
            "enable-physics-formula" -> ui.setEnablePhysicsFormula(props.getBoolean(name, true))
            "enable-rollback-analysis" -> ui.setEnableRollbackAnalysis(props.getBoolean(name, true))
            else -> super.setProperty(targetUI, name, props)
        }
    }
}
