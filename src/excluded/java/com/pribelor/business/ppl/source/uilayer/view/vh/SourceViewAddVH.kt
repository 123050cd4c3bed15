/*
 * Holder for the add row. Binding ignores the given data and sets a click action on the root that
 * sends AddSourceClick to clickListener; nothing is sent when the listener is null.
 */
package com.pribelor.business.ppl.source.uilayer.view.vh

import com.app.business.ppl.databinding.AddItemBinding
import com.app.business.ppl.source.uilayer.model.AddSourceClick
import com.common.recycler.adapter.core.BaseRecyclerAdapter.BaseRecyclerData
import com.common.recycler.adapter.core.BaseRecyclerAdapter.BaseRecyclerViewHolder
import com.core.event.source.item.click.SourceClickEvent
import ext.view.setOnClickAction

class SourceViewAddVH(
    val binding: AddItemBinding,
    val clickListener: ((SourceClickEvent) -> Unit)?
) : BaseRecyclerViewHolder(binding.root) {
    override fun bindData(data: BaseRecyclerData) {
        binding.root.setOnClickAction {
            clickListener?.invoke(AddSourceClick)
        }
    }
}
