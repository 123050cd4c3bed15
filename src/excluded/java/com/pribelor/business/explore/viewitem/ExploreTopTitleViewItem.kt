/*
 * A list item that shows the explore screen's top title. Its creator inflates
 * item_explore_top_title, does nothing when attached to a RecyclerView, and wraps the inflated
 * view in an ExploreTopTitleViewHolder.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import presenter.PresenterCreator
import presenter.PresenterItem
import viewholder.PresenterViewHolder

class ExploreTopTitleViewItem : PresenterItem() {

    companion object {
        /**
         * Creates the view holder for this item; kept from code shrinking.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ExploreTopTitleViewItem> =
            object : PresenterCreator<ExploreTopTitleViewItem>() {
                override fun layoutRes(): Int {
                    return R.layout.item_explore_top_title
                }

                override fun attachParent(parentViewGroup: RecyclerView) {
                }

                override fun createViewHolder(view: View): PresenterViewHolder<ExploreTopTitleViewItem> =
                    ExploreTopTitleViewHolder(view)
            }
    }

    /**
     * Returns false for any argument, including this same item, so no other item is ever reported
     * as having the same content.
     */
    override fun contentSameWith(o: Any?): Boolean {
        return false
    }
}
