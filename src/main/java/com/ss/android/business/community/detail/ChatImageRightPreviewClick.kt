/*
 * Click handler for a right image row that opens the preview of the item's image through its view
 * holder.
 */
package com.ss.android.business.community.detail

import android.view.View

class ChatImageRightPreviewClick(
    private val item: ChatImageRightItem,
    private val viewHolder: ChatImageRightItemViewHolder,
    private val modelInlined : ChatImageRightItem
) : Function1<View, Unit> {
    override fun invoke(view: View) {
    viewHolder.showImagePreview(item.chatContentInfo?.imageData) }
}
