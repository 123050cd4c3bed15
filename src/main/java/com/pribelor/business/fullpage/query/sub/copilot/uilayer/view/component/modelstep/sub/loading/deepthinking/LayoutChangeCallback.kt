/*
 * Adapts a Kotlin lambda to View.OnLayoutChangeListener, calling it on every layout change and
 * ignoring all the bounds passed in.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View

internal class LayoutChangeCallback(private val callback: () -> Unit) :
    View.OnLayoutChangeListener {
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
        callback()
    }
}
