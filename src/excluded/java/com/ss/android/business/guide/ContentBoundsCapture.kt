package com.ss.android.business.guide

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.p_2

/** Stores the bounds of the guide content layout for the presentation loop. */
internal class ContentBoundsCapture(private val contentBounds: MutableState<Rect?>) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Overwritten on every layout callback, so the loop reads the latest bounds.
        contentBounds.value = p_2.b(it)
    }
}
