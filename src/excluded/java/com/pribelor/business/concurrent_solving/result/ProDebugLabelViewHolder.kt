/*
 * Shows the title of a CyroTorProDebugLabelFeedItem in the label, with empty text for a null model
 * or title. A non-null item of another type fails the cast.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import databinding.DebugLabelBinding
import feed.holder.BaseViewHolder
import feed.list.FeedItem

class ProDebugLabelViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {

    private val binding: DebugLabelBinding = DebugLabelBinding.bind(view)

    override fun bind(model: FeedItem?) {
        val item = model as CyroTorProDebugLabelFeedItem?

        binding.label.text = item?.title ?: ""
    }

}
