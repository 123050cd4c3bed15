/*
 * Sets the hint text from a SearchUiItem.GauthAIHintItem's content. Any other item type fails the
 * safe cast and leaves the text unchanged.
 */
package com.quanotec.business.query.inputpage.uilayer.view.vh

import binding.GauthAiHintBinding
import feed.list.ListFeedAdapter
import search.ui.SearchUiItem

class InputPageTextVH(val binding: GauthAiHintBinding): ListFeedAdapter.DiffViewHolder(binding.root) {
    override fun bind(data: ListFeedAdapter.DiffItem) {
        with(data) {
            (this as? SearchUiItem.GauthAIHintItem)?.apply {
                binding.hintContent.text = this.content
            }
        }
    }

}
