/*
 * A feed item that wraps one debug text line. The FeedAdapter compares items by their info text
 * and builds rows through the static PRESENTER_CREATOR, which inflates item_debug_info and creates
 * a DebugInfoViewHolder.
 */
package com.pribelor.business.ppl.debug

import android.view.View

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R

import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

class DebugInfoViewItem(val info: CharSequence) : FeedItem() {

    override fun contentSameWith(other: Any?): Boolean {
        // Another type or null gives false, so only items with equal text count as the same
        // content.
        return (other as? DebugInfoViewItem)?.info == info
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<DebugInfoViewItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_debug_info
            }

            override fun prepareParent(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<DebugInfoViewItem> {
                return DebugInfoViewHolder(view)
            }
        }
    }
}
