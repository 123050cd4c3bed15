/*
 * A feed list item for a debug row that pairs an edit field with a switch. Its PRESENTER_CREATOR
 * supplies the row layout and an EditAndSwitchItemPresenter. The only state is an optional
 * callback that receives both widgets.
 */
package com.ss.android.business.debug.view

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import app.core.module.debug.ui.presenter.EditAndSwitchItemPresenter
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

class DebugEditAndSwitchItem : BaseItem() {

    /**
     * Null by default and not a constructor argument, so callers must assign it after building the
     * item.
     */
    var editAndSwitchAction: ((EditText, SwitchCompat) -> Unit)? = null

    companion object {
        /**
         * JvmField makes this a static field, and Keep protects it from shrinking.
         */
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<DebugEditAndSwitchItem> =
            object : AllPresenterCreator<DebugEditAndSwitchItem> {
                // No custom view is inflated here; it always returns null.
                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    return null
                }

                override fun layoutId(): Int {
                    return R.layout.debug_edit_and_switch_item_layout
                }

                override fun create(view: View): BaseViewHolder<DebugEditAndSwitchItem> {
                    return EditAndSwitchItemPresenter(view)
                }
            }
    }

    /**
     * Always false, so content is never reported equal to another item, itself included.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }
}
