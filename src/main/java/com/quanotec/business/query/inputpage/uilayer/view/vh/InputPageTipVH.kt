/*
 * Sets the text view from a SearchUiItem.RecentSearchesHintItem's content. Any other item type
 * fails the safe cast and leaves the text unchanged.
 */
package com.quanotec.business.query.inputpage.uilayer.view.vh

import binding.TextItemBinding
import feed.list.ListFeedAdapter
import search.ui.SearchUiItem

class InputPageTipVH(val binding: TextItemBinding): ListFeedAdapter.DiffViewHolder(binding.root) {
    override fun bind(data: ListFeedAdapter.DiffItem) {
        with(data) {
            (this as? SearchUiItem.RecentSearchesHintItem)?.apply {
                binding.textView.text = this.content
            }
        }
    }
}
