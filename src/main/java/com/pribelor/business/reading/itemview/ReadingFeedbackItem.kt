/*
 * A list entry for the user-feedback row that carries only the source tag passed in. Its companion
 * supplies the feedback layout, does nothing in prepare, and builds a ReadingFeedbackViewHolder
 * for each inflated view.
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

class ReadingFeedbackItem(val fromSource: String) : FeedItem(), Serializable {

    /**
     * Returns false for every argument, so no other item counts as having the same content, even
     * one with the same fromSource.
     */
    override fun contentSameWith(obj: Any?): Boolean = false

    companion object {
        private const val serialVersionUID = -121L

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ReadingFeedbackItem> =
            object : PresenterCreator<ReadingFeedbackItem> {
                override fun getLayoutId(): Int = R.layout.item_view_feedback

                override fun prepare(parentViewGroup: RecyclerView) {

                }

                override fun createViewHolder(view: View): BaseViewHolder<ReadingFeedbackItem> {
                    return ReadingFeedbackViewHolder(view)
                }
            }
    }
}
