/*
 * Runs the given callback on each layout change of the view it is attached to, without looking at
 * any of the bounds passed in.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View

class OnLayoutChangeRunner(val callback: () -> Unit) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        callback()
    }
}
