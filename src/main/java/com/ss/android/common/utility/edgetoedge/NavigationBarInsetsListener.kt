/*
 * Sizes and places a FrameLayout child over the navigation bar each time window insets arrive. The
 * child takes whichever side the bar occupies, checked in the order bottom, left, right, and
 * shrinks to zero size when there is no navigation inset.
 */
package com.ss.android.common.utility.edgetoedge

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type

class NavigationBarInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationInsets = insets.getInsets(Type.navigationBars())
        // The cast requires FrameLayout params, so the view must sit in a FrameLayout; other
        // params throw ClassCastException.
        view.layoutParams.let { params ->
            val gravity = (params as FrameLayout.LayoutParams).let {
                // A 126 px bottom inset gives full width, 126 px height and BOTTOM gravity; insets
                // of 0 bottom, 0 left and 63 right give 63 px width, full height and RIGHT
                // gravity.
                when {
                    navigationInsets.bottom > 0 -> {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = navigationInsets.bottom
                        Gravity.BOTTOM
                    }

                    navigationInsets.left > 0 -> {
                        params.width = navigationInsets.left
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        Gravity.LEFT
                    }

                    navigationInsets.right > 0 -> {
                        params.width = navigationInsets.right
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        Gravity.RIGHT
                    }

                    else -> {
                        params.width = 0
                        params.height = 0
                        Gravity.BOTTOM
                    }
                }
            }
            params.gravity = gravity
            // Reassigning the params makes the view pick up the new size and gravity.
            view.layoutParams = params
        }
        // The insets pass on unchanged, so other views still receive them.
        return insets
    }
}
