/*
 * Binds a row that ignores its data; a click anywhere on the root view sends
 * SearchAction.CloseAction to the callback, if one is given.
 */
package com.quanotec.business.query.inputpage.uilayer.view.vh

import ui.click.setOnClickBlock
import binding.SingleRootBinding
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import search.ui.SearchAction

class InputPagePastButtonVH(val binding: SingleRootBinding, val onClickAction: ((ViewAction) -> Unit)?): ListFeedAdapter.DiffViewHolder(binding.root) {
    override fun bind(data: ListFeedAdapter.DiffItem) {
        binding.root.setOnClickBlock {
            onClickAction?.invoke(SearchAction.CloseAction)
        }
    }
}
