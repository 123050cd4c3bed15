/*
 * A feed list item for a debug row that carries a title, a button title and a click action. Its
 * static PRESENTER_CREATOR gives the feed a layout id and builds a ClickItemPresenter for each
 * inflated view.
 */
package com.ss.android.business.debug.view

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.core.module.debug.ui.presenter.ClickItemPresenter
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

class DebugClickItem(val title: CharSequence, val buttonTitle: CharSequence, val clickAction: () -> Unit) : BaseItem() {
    companion object {
        /**
         * JvmField exposes this as a static field, and Keep keeps it from being removed or renamed
         * by code shrinking.
         */
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<DebugClickItem> = object : AllPresenterCreator<DebugClickItem> {
            // Returns null, so no custom view is supplied.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.debug_click_item_layout
            }

            override fun create(view: View): BaseViewHolder<DebugClickItem> {
                return ClickItemPresenter(view)
            }
        }
    }

    /**
     * Returns false for any argument, even this item itself.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }
}
