package com.zenlafen.xelement.input

import bridge.ReadableValue
import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.shadow.LayoutNode
import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode
import com.zenlafen.tasm.utils.i_2
import com.zenlafen.tasm.utils.o_2
import kotlin.math.min
import measure.TextMeasureHelper

open class LynxUIBaseInputShadowNode : TextShadowNode() {
    // Height of the input, capped by the available height in AT_MOST mode.
    @JvmField
    var maxHeight = 0

    /**
     * Width passes through unchanged. Height is maxHeight when UNDEFINED, the smaller of the two
     * when AT_MOST, and otherwise the given height. For example, maxHeight 120 with AT_MOST 80
     * gives 80.
     */
    override fun c(
        node: LayoutNode,
        width: Float,
        widthMode: MeasureMode,
        height: Float,
        heightMode: MeasureMode
    ): Long {
        var outputHeight = height
        if (heightMode == MeasureMode.UNDEFINED) {
            outputHeight = maxHeight.toFloat()
        } else if (heightMode == MeasureMode.AT_MOST) {
            outputHeight = min(maxHeight.toFloat(), outputHeight)
        }
        return TextMeasureHelper.packSize(width, outputHeight)
    }

    @LynxProp(name = "line-spacing")
    fun setLineSpacingStr(lineSpacing: ReadableValue) {
        // String values go through o_2.b and numeric ones through i_2.a. Any other type gives 0.
        val LineSpacing: Float = when {
            lineSpacing.type == ReadableType.String -> o_2.b(
                lineSpacing.asString(), 0f, 0f, 0f, 0f,
                -1f, k().u
            ).toFloat()

            lineSpacing.type == ReadableType.Number || lineSpacing.type == ReadableType.Int ->
                i_2.a(lineSpacing.asDouble())

            else -> 0f
        }

        setLineSpacing(LineSpacing)
    }
}
