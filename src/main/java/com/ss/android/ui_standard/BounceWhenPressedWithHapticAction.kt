/*
 * Ignores the view it is invoked with: it calls onClick with the stored target, then plays haptic
 * feedback on target even when onClick is null.
 */
package com.ss.android.ui_standard

import android.view.View

private class BounceWhenPressedWithHapticAction(
    private val onClick: View.OnClickListener?, private val target: View
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick?.onClick(target)
        target.performHaptic()
    }
}
