package com.ss.android.business.multiupload

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.business.common.photo.multiupload.CropImageHolder
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/** One picture row of the multi-picture upload page. */
class CropImageViewItem(val holder: CropImageHolder) : FeedItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<FeedItem> =
            object : PresenterCreator<FeedItem> {
                override fun getLayoutId() = R.layout.photosearch_multi_crop_image_item
                override fun prepare(parentViewGroup: RecyclerView) {}
                override fun createViewHolder(view: View): BaseViewHolder<FeedItem> = CropImageViewHolder(view)
            }
    }

    override fun areItemsTheSame(other: Any?): Boolean = (other as? CropImageViewItem)?.holder === holder

    override fun contentSameWith(other: Any?): Boolean = areItemsTheSame(other)
}
