/*
 * Binds a ShortCut item into the check-answer row: the shortcut name goes into both tvName and
 * tvGuideName, tvGuideName gets a three-color gradient, the row's views are reset to their
 * starting visibility, and a bounce click is attached. The click is handled by a
 * ShortcutClickListener built from this holder and the bound item.
 */
package com.pribelor.common.business.utility.input.copilot

import android.content.Context
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.ShortCutAdapter.OnShortCutClickListener
import com.pribelor.common.business.utility.input.copilot.ShortCutState.ShortCut
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.bounceOnClick
import databinding.CheckAnswerItemBinding
import feed.list.ListFeedAdapter

class CheckAnswerViewHolder(
    val binding: CheckAnswerItemBinding,
    val listener: () -> OnShortCutClickListener?
): ListFeedAdapter.DiffViewHolder(binding.root) {
    val context: Context = binding.root.context

    override fun bind(data: ListFeedAdapter.DiffItem) {
        // Items that are not a ShortCut leave the holder unchanged, including its old tag, text
        // and click handler.
        val shortCut = data as? ShortCut ?: return
        itemView.tag = shortCut.key
        binding.tvName.text = shortCut.name
        binding.tvGuideName.text = shortCut.name
        // Apply gradient color using Delegate
        val delegate = binding.tvGuideName.delegate
        val gradientStartColor = getColor(R.color.ui_standard_color_F46284)
        val gradientCenterColor = getColor(R.color.ui_standard_color_8B63DB)
        val gradientEndColor = getColor(R.color.ui_standard_color_5A8EE0)
        delegate.gradientStartColor = gradientStartColor
        delegate.gradientCenterColor = gradientCenterColor
        delegate.gradientEndColor = gradientEndColor
        // applyTextColors is called only after all three colors are set, so the gradient is built
        // from the full set of colors.
        delegate.applyTextColors()
        // Reset runs on every bind because a recycled holder can still carry the visibility and
        // alpha changes made for a previous item.
        resetVisibility()
        //Processing click event
        binding.root.bounceOnClick(ShortcutClickListener(this, data))
    }

    /**
     * Shows tvName at full opacity and ivIcon, hides tvGuideName, lottieContainer and lottieBg,
     * and expands lottieContainer.
     */
    fun resetVisibility() {
        binding.tvName.show()
        binding.tvName.alpha = 1f
        binding.tvGuideName.hide()
        binding.lottieContainer.hide()
        binding.ivIcon.show()
        binding.lottieBg.hide()
        binding.lottieContainer.expand()
    }
}
