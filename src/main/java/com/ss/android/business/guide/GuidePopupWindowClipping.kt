/*
 * Clips a Compose popup's root view so that nothing draws under the navigation bars. The
 * composable reads the left, right and bottom insets in pixels. Inside a DisposableEffect keyed on
 * the view and those insets, it reapplies the clip after every layout. When the effect leaves or
 * an inset changes, it removes the listener and restores the view's earlier clip bounds.
 */
package com.ss.android.business.guide

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView

@Composable
internal fun ClipGuidePopupWindowToNavigationBars(navigationBars: WindowInsets) {
    val popupView = LocalView.current.rootView
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val leftInset = navigationBars.getLeft(density, layoutDirection)
    val rightInset = navigationBars.getRight(density, layoutDirection)
    val bottomInset = navigationBars.getBottom(density)

    DisposableEffect(popupView, leftInset, rightInset, bottomInset) {
        val originalBounds = popupView.clipBounds
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateClipBounds(popupView, leftInset, rightInset, bottomInset)
        }
        popupView.addOnLayoutChangeListener(listener)
        // A view that is already laid out may get no further layout change, so the clip is applied
        // at once.
        if (popupView.isLaidOut) {
            updateClipBounds(popupView, leftInset, rightInset, bottomInset)
        }
        onDispose {
            popupView.removeOnLayoutChangeListener(listener)
            popupView.clipBounds = originalBounds
        }
    }
}

private fun updateClipBounds(view: View, leftInset: Int, rightInset: Int, bottomInset: Int) {
    view.clipBounds = Rect(
        leftInset,
        0,
        view.width - rightInset,
        view.height - bottomInset,
    )
}
