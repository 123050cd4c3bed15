/*
 * Binds a shortcut as an expandable card: bind fills the name views and the guide-title gradient,
 * then resetViews puts the views back in their default state, and a bounce-on-press handler sends
 * clicks through ChipClickListener to whatever listener the supplier returns at click time.
 */
package com.pribelor.business.ppl.input

import android.view.View
import app.ui.binding2.CardExpandBinding
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.ShortCutState.ShortCut
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.resolveColor
import com.ss.android.common.utility.extension.visible
import com.ss.android.ui_standard.bounceWhenPressed
import feed.list.ListFeedAdapter

class CardShortcutViewHolder(
    val binding: CardExpandBinding,
    val listener: () -> ShortcutAdapter.ItemClickListener?
) : ListFeedAdapter.DiffViewHolder(binding.root) {

    override fun bind(data: ListFeedAdapter.DiffItem) {
        // Items that are not a ShortCut leave the holder unbound and without a new click handler.
        val item = data as? ShortCut ?: return
        itemView.tag = item.key
        binding.tvName.text = item.name
        binding.tvGuideName.text = item.name

        // Three-stop gradient on the guide title
        val delegate = binding.tvGuideName.delegate
        delegate.gradientStartColor = resolveColor(R.color.ui_standard_color_F46284)
        delegate.gradientCenterColor = resolveColor(R.color.ui_standard_color_8B63DB)
        delegate.gradientEndColor = resolveColor(R.color.ui_standard_color_5A8EE0)
        delegate.refreshGradient()

        // Runs after the text is set, so a recycled holder starts with the name visible, the guide
        // title and animation hidden, and the icon shown.
        resetViews()

        binding.root.bounceWhenPressed(ChipClickListener(data))
    }

    fun resetViews() {
        binding.tvName.visible()
        binding.tvName.alpha = 1f
        binding.tvGuideName.gone()
        binding.lottieContainer.gone()
        binding.ivIcon.visible()
        binding.lottieBg.gone()
        binding.lottieContainer.expand()
    }

    inner class ChipClickListener(
        private val data: ListFeedAdapter.DiffItem
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            (data as? ShortCut)?.let {
                // The supplier is read on every click, so a listener set later is used, and a null
                // listener makes the click do nothing.
                listener()?.onShortcutClick(it)
            }
        }
    }
}
