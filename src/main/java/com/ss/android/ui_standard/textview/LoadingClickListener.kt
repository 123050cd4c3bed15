/*
 * Click handler for LottieLoadingLayout: it ignores taps while the loader animates, and otherwise
 * shows and plays the loader, clears the label of the first child when that child is a TextView,
 * then runs the listener.
 */
package com.ss.android.ui_standard.textview

import android.view.View
import android.widget.TextView
import com.ss.android.common.utility.extension.show

internal class LoadingClickListener(
    private val layout: LottieLoadingLayout, private val listener: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (layout.lottieView.isAnimating) {
            return
        }
        layout.lottieView.show()
        layout.lottieView.playAnimation()
        if (layout.childCount > 0) {
            val childView = layout.getChildAt(LottieLoadingLayout.DEFAULT_INDEX)
            if (childView is TextView) {
                childView.apply {
                    layoutParams?.apply {
                        // The measured size is pinned into the layout params before the text is
                        // cleared, so the empty view keeps its size around the loader.
                        with(measuredWidth) {
                            if (this > 0) {
                                width = this
                            }
                        }
                        with(measuredHeight) {
                            if (this > 0) {
                                height = this
                            }
                        }
                    }
                    text.toString()
                }.also {
                    it.text = ""
                }
            }
        }
        listener()
    }
}
