/*
 * A list entry for the loading row. It carries a mutable loading flag, true by default, and a
 * refresh Runnable that must be supplied, and both reach the ReadingListLoadingViewHolder that the
 * companion creates for each view.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

/**
 * loading is a var, so the flag can change on the same instance, while refresh is fixed at
 * construction.
 */
class ReadingListLoadingItem(
    var loading: Boolean = true,
    val refresh: Runnable,
) : FeedItem(), Serializable {

    /**
     * Returns false for every argument, so content is never reported as unchanged, whatever the
     * loading flag holds.
     */
    override fun contentSameWith(obj: Any?): Boolean = false

    companion object {
        private const val serialVersionUID = -28405L

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ReadingListLoadingItem> =
            object : PresenterCreator<ReadingListLoadingItem> {
                override fun getLayoutId(): Int = R.layout.item_view_list_loading

                override fun prepare(parentViewGroup: RecyclerView) {

                }

                override fun createViewHolder(view: View): BaseViewHolder<ReadingListLoadingItem> {
                    return ReadingListLoadingViewHolder(view)
                }
            }
    }
}
