/*
 * Adapts a no-argument callback to a layout-change listener: every layout change calls it with all
 * bounds ignored, so the callback itself must decide whether anything changed.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View

class InvokeLayoutChangeListener(val callback: Function0<Unit>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        this.callback.invoke()
    }
}
