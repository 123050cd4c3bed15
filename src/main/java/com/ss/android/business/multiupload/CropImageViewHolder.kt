/*
 * Holds a cropped-image row; binding casts the item to CropImageViewItem, which throws for a
 * non-null item of another type.
 */
package com.ss.android.business.multiupload

import android.view.View
import feed.holder.BaseViewHolder
import feed.list.FeedItem

class CropImageViewHolder(val view: View) : BaseViewHolder<FeedItem>(view) {

    override fun bind(feedItem: FeedItem?) {
        val item = feedItem as CropImageViewItem?

    }
}
