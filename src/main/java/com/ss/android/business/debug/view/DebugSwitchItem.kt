/*
 * A feed list item for a debug row holding a single switch. The item is configured through a
 * callback that receives the SwitchCompat. PRESENTER_CREATOR supplies the row layout and a
 * SwitchItemPresenter.
 */
package com.ss.android.business.debug.view

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import app.core.module.debug.ui.presenter.SwitchItemPresenter
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

/**
 * The action is the only state, and it is required at construction.
 */
class DebugSwitchItem(val switchAction: (SwitchCompat) -> Unit) : BaseItem() {
    companion object {
        /**
         * JvmField makes this a static field, and Keep keeps it through shrinking.
         */
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<DebugSwitchItem> = object : AllPresenterCreator<DebugSwitchItem> {
            // Returns null, so no custom view is supplied.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.debug_switch_item_layout
            }

            override fun create(view: View): BaseViewHolder<DebugSwitchItem> {
                return SwitchItemPresenter(view)
            }
        }
    }

    /**
     * False for any argument, even this item.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }
}
