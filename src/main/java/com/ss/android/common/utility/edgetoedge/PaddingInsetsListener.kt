/*
 * Pads a view by the navigation bar insets on each dispatch and keeps an optional scrim drawable's
 * strips in step. It then passes the insets on or consumes them. Padding is recomputed from the
 * initial values every time, so repeated dispatches do not add up.
 */
package com.ss.android.common.utility.edgetoedge

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type

internal class PaddingInsetsListener(
    val initialPadding: InitialPadding,
    val background: NavigationBarScrimDrawable?,
    val consumeInsets: Boolean,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navigationBars = insets.getInsets(Type.navigationBars())
        // Left, right and bottom get the bar inset, and top stays as it was; with an initial
        // bottom of 16 and a 126 px bar, the bottom padding is 142, and it returns to 16 when the
        // inset is 0.
        val padding = initialPadding

        // Update the padding of the view to account for the navigation bars
        view.setPadding(
            padding.left + navigationBars.left,
            padding.top,
            padding.right + navigationBars.right,
            padding.bottom + navigationBars.bottom
        )

        // The scrim is invalidated only when the insets changed, so equal repeated dispatches
        // cause no redraw.
        if (background != null && background.insets != navigationBars) {
            background.insets = navigationBars
            background.invalidateSelf()
        }
        var result = insets
        // Consume the navigation bar insets so that they are not applied again further down.
        if (consumeInsets) {
            // Both the visible and the ignoring-visibility navigation insets are set to NONE, so
            // children see neither.
            val builder = WindowInsetsCompat.Builder(insets)
                .setInsets(Type.navigationBars(), Insets.NONE)
            builder.setInsetsIgnoringVisibility(Type.navigationBars(), Insets.NONE)
            result = builder.build()
        }
        return result
    }
}
