/*
 * Ignores the view it is invoked with: it runs onClick, then plays haptic feedback on the stored
 * target.
 */
package com.ss.android.ui_standard

import android.view.View

private class SetOnClickListenerWithHapticAction(
    private val onClick: () -> Unit, private val target: View
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick()
        target.performHaptic()
    }
}
