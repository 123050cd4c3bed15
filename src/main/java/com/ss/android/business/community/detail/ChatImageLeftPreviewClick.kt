/*
 * Click handler for a left image row that opens the preview of the item's image through its view
 * holder.
 */
package com.ss.android.business.community.detail

import android.view.View

class ChatImageLeftPreviewClick(
    private val item: ChatImageLeftItem,
    private val viewHolder: ChatImageLeftItemViewHolder,
    private val modelInlined : ChatImageLeftItem
) : Function1<View, Unit> {
    override fun invoke(view: View) {
    viewHolder.showImagePreview(item.chatContentInfo?.imageData) }
}
