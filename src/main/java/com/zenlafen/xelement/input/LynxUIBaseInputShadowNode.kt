/*
 * Measures an input by a stored maxHeight rather than by its text, and converts the line-spacing
 * prop to pixels before handing it to the text node. measure keeps the given width and picks the
 * height from the height mode. setLineSpacingStr is reached through the props setter for the
 * line-spacing key.
 */
package com.zenlafen.xelement.input

import com.zenlafen.react.bridge.Dynamic
import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.shadow.LayoutNode
import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode
import com.zenlafen.tasm.behavior.shadow.MeasureOutput
import com.zenlafen.tasm.utils.PixelUtils
import com.zenlafen.tasm.utils.UnitUtils
import kotlin.math.min

open class LynxUIBaseInputShadowNode : TextShadowNode() {
    // Height of the input, capped by the available height in AT_MOST mode.
    @JvmField
    var maxHeight = 0

    override fun measure(
        node: LayoutNode,
        width: Float,
        widthMode: MeasureMode,
        height: Float,
        heightMode: MeasureMode
    ): Long {
        // Example with maxHeight 40: UNDEFINED gives 40, AT_MOST 30 gives 30 and AT_MOST 50 gives
        // 40. Any other mode returns the offered height unchanged.
        var outputHeight = height
        if (heightMode == MeasureMode.UNDEFINED) {
            outputHeight = maxHeight.toFloat()
        } else if (heightMode == MeasureMode.AT_MOST) {
            outputHeight = min(maxHeight.toFloat(), outputHeight)
        }
        // Width is passed through whatever widthMode says.
        return MeasureOutput.make(width, outputHeight)
    }

    @LynxProp(name = "line-spacing")
    fun setLineSpacingStr(lineSpacing: Dynamic) {
        // String values go through UnitUtils and numeric ones through PixelUtils. Any other type gives 0.
        val LineSpacing: Float = when {
            lineSpacing.type == ReadableType.String -> UnitUtils.toPxWithDisplayMetrics(
                lineSpacing.asString(), 0f, 0f, 0f, 0f,
                -1f, getContext().screenMetrics
            ).toFloat()

            lineSpacing.type == ReadableType.Number || lineSpacing.type == ReadableType.Int ->
                PixelUtils.dipToPx(lineSpacing.asDouble())

            else -> 0f
        }

        setLineSpacing(LineSpacing)
    }
}
