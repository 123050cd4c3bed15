/*
 * Binds a Reading entry to its card in the same way as the point card: text, an optional image, a
 * click that reports SourceReadingClick with id and url, and a width taken from the list data.
 */
package com.pribelor.business.ppl.query.view.source

import app.event.common.base.interaction.click.SourceClickEvent
import app.image.proto.model.util.common.ext.toImageInfo
import app.question.business.ppl.databinding.ReadingItemBinding
import app.question.business.ppl.query.model.source.SourceAction
import app.question.business.ppl.query.model.source.SourceItem
import app.ui.base.list.adapter.BaseRecyclerAdapter
import core.view.setClickAction

class ReadingVH(private val binding: ReadingItemBinding,
                private val onItemClick: ((SourceClickEvent) -> Unit)?): BaseRecyclerAdapter.BaseRecyclerViewHolder(binding.root) {

    override fun bindData(data: BaseRecyclerAdapter.BaseRecyclerData) {
        (data as? SourceItem.Kind.Reading)?.apply {
            binding.title.text = this.title
            binding.desc.text = this.description
            // When there is no image, or no URL can be derived from it, setImageURI is not called
            // and the image view keeps what it already held.
            this.image?.toImageInfo()?.imageUrl()?.let {
                binding.image.setImageURI(it)
            }
            binding.root.setClickAction {
                onItemClick?.invoke(SourceAction.SourceReadingClick(id, url))
            }
            binding.root.layoutParams = binding.root.layoutParams.apply {
                this.width = data.width
            }
        }
    }
}
