/*
 * Acts as a shadow node that reports zero size to its parent and measures its first child against
 * the full screen. The node registers itself as its own measure function, so the layout engine
 * calls measure and align on it. Only a first child that is a NativeLayoutNodeRef is handled, and
 * any other children are ignored.
 */
package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.shadow.AlignContext
import com.zenlafen.tasm.behavior.shadow.AlignParam
import com.zenlafen.tasm.behavior.shadow.CustomMeasureFunc
import com.zenlafen.tasm.behavior.shadow.MeasureContext
import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.MeasureParam
import com.zenlafen.tasm.behavior.shadow.MeasureResult
import com.zenlafen.tasm.behavior.shadow.NativeLayoutNodeRef
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.utils.DisplayMetricsHolder

open class LynxUIOverlayShadowNode : ShadowNode(), CustomMeasureFunc {

    init {
        // Makes the layout engine call this node's measure when it measures this node.
        setCustomMeasureFunc(this)
    }

    final override fun measure(measureContext: MeasureContext?, measureParam: MeasureParam?): MeasureResult {
        if (childCount > 0) {
            val child = getChildAt(0)
            if (child is NativeLayoutNodeRef) {
                // The overlay content is measured against the whole screen; the overlay itself takes no space
                val displayMetrics = DisplayMetricsHolder.getScreenDisplayMetrics(mContext)
                val windowMeasureParams = MeasureParam().apply {
                    height = displayMetrics.heightPixels.toFloat()
                    width = displayMetrics.widthPixels.toFloat()
                    widthMode = MeasureMode.EXACTLY
                    // Both axes are EXACTLY, so on a 1080 by 2340 screen the child is measured at
                    // exactly 1080 wide and 2340 tall.
                    heightMode = widthMode
                }
                val measureParams = windowMeasureParams
                child.measureNativeNode(measureContext, measureParams)
                return MeasureResult(0f, 0f)
            }
        }
        // With no children, or with a first child of another type, nothing is measured and the
        // size is still zero.
        return MeasureResult(0f, 0f)
    }

    /**
     * Layout touches only the first child, which gets a fresh AlignContext; the incoming params and results
     * are not passed on.
     */
    final override fun align(layoutParams: AlignParam?, layoutResults: AlignContext?) {
        if (childCount > 0) {
            val child = getChildAt(0)
            if (child is NativeLayoutNodeRef) {
                val layoutResults = AlignContext()
                child.alignNativeNode(layoutResults)
            }
        }
    }
}
