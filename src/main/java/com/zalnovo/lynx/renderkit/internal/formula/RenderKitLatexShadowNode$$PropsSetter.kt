/*
 * Routes each changed property by name to the matching setter on RenderKitLatexShadowNode, reading
 * the value from the diff map with a default for that name, and passes any other name to the base
 * setter.
 */
package com.zalnovo.lynx.renderkit.internal.formula

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.`ShadowNode$$PropsSetter`
import com.zenlafen.tasm.behavior.shadow.ShadowNode

open class `RenderKitLatexShadowNode$$PropsSetter` : `ShadowNode$$PropsSetter`() {
    final override fun setProperty(node: ShadowNode, name: String, props: StylesDiffMap) {
        // The unchecked cast throws ClassCastException if a node of another type reaches this
        // setter.
        val shadowNode = node as RenderKitLatexShadowNode
        // The defaults here match the @LynxProp defaults on the node's setters, e.g. 25.0 for
        // text-line-height, and both "formula" and "latex" write the same formula text.
        when (name) {
            "font-size" -> shadowNode.setFontSize(props.getDouble(name, -1.0))
            "text-line-height" -> shadowNode.setTextLineHeight(props.getDouble(name, 25.0))
            "formula" -> shadowNode.setFormula(props.getString(name))
            "enable-physics-formula" -> shadowNode.setEnablePhysicsFormula(props.getBoolean(name, true))
            "color" -> shadowNode.setColor(props.getString(name))
            "latex" -> shadowNode.setLatex(props.getString(name))
            "font-weight" -> shadowNode.setFontWeight(props.getInt(name, 0))
            "background-color" -> shadowNode.setFormulaBackgroundColor(props.getString(name))
            "enable-rollback-analysis" -> shadowNode.setEnableRollbackAnalysis(props.getBoolean(name, true))
            "tex-width" -> shadowNode.setTexWidth(props.getDouble(name, 0.0))
            "formula-font-size" -> shadowNode.setFormulaFontSize(props.getDouble(name, -1.0))
            "display" -> shadowNode.setDisplay(props.getString(name))
            else -> super.setProperty(node, name, props)
        }
    }
}
