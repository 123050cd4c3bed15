/*
 * A feed list item for a debug row with a label, an input field and a button. It carries an action
 * that receives the edit text. PRESENTER_CREATOR names the row layout and creates an
 * InputItemPresenter for it.
 */
package com.ss.android.business.debug.view

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import app.core.module.debug.ui.presenter.InputItemPresenter
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

/**
 * The content and hint default to empty strings and the button title has a fixed default, so only
 * the label and the action are required.
 */
class DebugInputItem(val text: CharSequence,
                     val content: String = "",
                     val contentHint: String = "",
                     val buttonTitle: String = "确定",
                     val inputAction: (AppCompatEditText) -> Unit) : BaseItem() {
    companion object {
        /**
         * Exposed as a static field and kept through code shrinking.
         */
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<DebugInputItem> = object : AllPresenterCreator<DebugInputItem> {
            // Always null, so no custom view is built.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.debug_input_item_layout
            }

            override fun create(view: View): BaseViewHolder<DebugInputItem> {
                return InputItemPresenter(view)
            }
        }
    }

    /**
     * Returns false for every argument, itself included.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }
}
