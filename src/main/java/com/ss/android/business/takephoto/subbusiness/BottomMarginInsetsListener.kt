/*
 * Sizes a spacer view to the bottom system-bar inset plus a fixed dimension, so the content above
 * it clears the system bars.
 */
package com.ss.android.business.takephoto.subbusiness

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDimensionPixelSize

class BottomMarginInsetsListener(
    private val bottomMargin: View
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Example: a 48 px bar inset and a 20 px dimension give a height of 68 px; assigning
        // layoutParams again requests a new layout.
        val systemWindowInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        (bottomMargin.layoutParams as ViewGroup.LayoutParams).let {
            it.height = systemWindowInset + getDimensionPixelSize(R.dimen.photosearch_take_photo_action_common_bottom_margin)
            bottomMargin.layoutParams = it
        }
        // The insets are returned as received, so they still reach other views.
        return insets
    }
}
