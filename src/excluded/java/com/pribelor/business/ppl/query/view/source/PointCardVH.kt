/*
 * Binds one GauthPedia entry to its card. The title, description and optional icon go into the
 * binding's views, a click reports the entry's id, url and extra, and the card's width comes from
 * the list data.
 */
package com.pribelor.business.ppl.query.view.source

import app.event.common.base.interaction.click.SourceClickEvent
import app.image.proto.model.util.common.ext.toImageInfo
import app.question.business.ppl.databinding.WikipediaItemBinding
import app.question.business.ppl.query.model.source.SourceAction
import app.question.business.ppl.query.model.source.SourceItem
import app.ui.base.list.adapter.BaseRecyclerAdapter
import core.view.setClickAction

class PointCardVH(private val binding: WikipediaItemBinding,
                  private val onItemClick: ((SourceClickEvent) -> Unit)?): BaseRecyclerAdapter.BaseRecyclerViewHolder(binding.root) {

    override fun bindData(data: BaseRecyclerAdapter.BaseRecyclerData) {
        (data as? SourceItem.Kind.GauthPedia)?.apply {
            binding.title.text = this.title
            binding.desc.text = this.description
            this.image?.toImageInfo()?.imageUrl()?.let {
                binding.icon.setImageURI(it)
            }
            binding.root.setClickAction {
                onItemClick?.invoke(SourceAction.SourcePointCardClickSuccess(
                        id,
                        url,
                        extra
                ))
            }
            // Reassigning layoutParams, rather than only changing its width, makes the view
            // request a new layout with that width.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                this.width = data.width
            }
        }
    }
}
