/*
 * Runnable that calls onShown only if, at run time, the overlay is visible and fully opaque.
 */
package com.ss.android.business.homepagev2.mvi

import android.view.View

internal class OverlayShownCheck(
    private val overlay: View,
    private val onShown: () -> Unit,
) : Runnable {
    override fun run() {
        if (overlay.visibility == View.VISIBLE && overlay.alpha == 1f) {
            onShown.invoke()
        }
    }
}
