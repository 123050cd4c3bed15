package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.shadow.MeasureMode
import com.zenlafen.tasm.behavior.shadow.NativeLayoutNodeRef
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.utils.DisplayMetricsHolder
import k90.a_2
import k90.b_2
import k90.e_2
import k90.g_2
import k90.j_2
import k90.k_2

open class LynxUIOverlayShadowNode : ShadowNode(), e_2 {

    init {
        g(this)
    }

    /**
     * Only the first child is measured, and only when it is a native layout node; the overlay
     * always reports 0 by 0.
     */
    final override fun b(measureContext: g_2?, measureParam: j_2?): k_2 {
        if (j() > 0) {
            val child = i(0)
            if (child is NativeLayoutNodeRef) {
                // The overlay content is measured against the whole screen; the overlay itself takes no space
                val displayMetrics = DisplayMetricsHolder.a(m)
                // Both modes are EXACTLY, so the child gets the full display in pixels, for
                // example 1080 by 2400.
                val windowMeasureParams = j_2().apply {
                    c = displayMetrics.heightPixels
                    a = displayMetrics.widthPixels
                    b = MeasureMode.EXACTLY
                    d = b
                }
                val measureParams = windowMeasureParams
                child.B(measureContext, measureParams)
                return k_2(0f, 0f)
            }
        }
        return k_2(0f, 0f)
    }

    /**
     * Layout touches only the first child, which gets a fresh b_2; the incoming params and results
     * are not passed on.
     */
    final override fun d(layoutParams: a_2?, layoutResults: b_2?) {
        if (j() > 0) {
            val child = i(0)
            if (child is NativeLayoutNodeRef) {
                val layoutResults = b_2()
                child.A(layoutResults)
            }
        }
    }
}
