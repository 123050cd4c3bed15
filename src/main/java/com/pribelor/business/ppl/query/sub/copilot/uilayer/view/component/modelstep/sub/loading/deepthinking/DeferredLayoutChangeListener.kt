/*
 * Layout-change listener that ignores all the bounds it receives and runs the given action on
 * every layout change it is told about.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View

class DeferredLayoutChangeListener(private val action:()->Unit): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        action()
    }
}
