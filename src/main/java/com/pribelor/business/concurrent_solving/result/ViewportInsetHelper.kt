/*
 * Raises a scroll view's bottom padding so its content clears the keyboard while the keyboard
 * animates in above the chat input. recordInitialInset stores the first non-zero keyboard inset as
 * a baseline. updateInset then pads by how far the inset grows beyond that baseline, minus a
 * content gap, and drops back to zero when not animating. The callback receives each increase
 * before the padding grows.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.ViewGroup
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.ui_standard.nested.ChildNestedScrollView

// 浮层定位辅助
class ViewportInsetHelper(
    scrollView: ChildNestedScrollView,
    inputView: ChatInputView,
    private val onViewportInsetWillIncrease: (Int) -> Unit
) {

    private val scrollView = scrollView
    private val inputView = inputView
    /**
     * Captured once at construction, so later margin changes are not seen.
     */
    private val scrollMarginBottom =
        (scrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    /**
     * Baseline input padding; any padding added later counts as input-owned inset and is
     * subtracted from reported values.
     */
    private val inputPaddingBottom = inputView.paddingBottom
    private val contentGap = inputView.resources.getDimensionPixelSize(
        R.dimen.concurrent_solving_embedded_chat_content_gap
    )
    private var appliedInset = 0
    var extraOffset = 0
    private val initialInsetHolder = IntegerHolder()

    fun recordInitialInset(value: Int) {
        val inputExtraInset = (inputView.paddingBottom - inputPaddingBottom)
            .coerceAtLeast(0)
        // Only the first non-zero keyboard inset is kept; a zero does not fill the holder, so a
        // later call can still record one.
        if (initialInsetHolder.value == null) {
            val keyboardInset = (value - inputExtraInset).coerceAtLeast(0)
            if (keyboardInset != 0) {
                initialInsetHolder.value = keyboardInset
            }
        }
    }

    fun updateInset(value: Int, isAnimating: Boolean) {
        val inputExtraInset = (inputView.paddingBottom - inputPaddingBottom)
            .coerceAtLeast(0)
        val keyboardInset = value - inputExtraInset
        // Without a recorded baseline the inset falls back to zero
        val targetInset = if (!isAnimating) {
            0
        } else {
            val baseline = initialInsetHolder.value
            if (baseline == null) {
                0
            } else {
                // For example, a keyboard inset of 900 with a baseline of 300 and a gap of 24
                // gives 600 - 24 = 576.
                val raiseInset = (keyboardInset.coerceAtLeast(0) - baseline).coerceAtLeast(0)
                (raiseInset - contentGap.coerceAtLeast(0)).coerceAtLeast(0)
            }
        }
        applyInset(targetInset)
    }

    private fun applyInset(target: Int) {
        val inset = target.coerceAtLeast(0)
        val delta = inset - appliedInset

        // Fires only for growth and before the padding changes; for example, going from 100 to 160
        // passes 60.
        if (delta > 0) {
            onViewportInsetWillIncrease(delta)
        }
        if (appliedInset == inset) return
        appliedInset = inset
        // Padding is the margin plus extraOffset plus the inset; a change to extraOffset takes
        // effect only the next time the inset changes.
        PaddingUtils.setBottomPadding(scrollMarginBottom + extraOffset + inset, scrollView)
    }
}
