/*
 * Wraps one ToolsReadingBook as a recycler list item. A static presenter creator ties it to
 * LastBookViewHolder and the item_last_book layout, and contentSameWith compares the carried books
 * with their equals.
 */
package com.pribelor.business.explore.viewitem

import base.feature.gauth.explore.holder.LastBookViewHolder
import base.widget.list.view.group.ext.ViewGroupHelper
import base.adapter.recycler.item.core.BaseViewItem
import base.adapter.recycler.item.core.PresenterCreator
import base.adapter.recycler.item.core.holder.ViewHolder

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook

class LastBookViewItem(val book: ToolsReadingBook) : BaseViewItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<LastBookViewItem> =
            object : PresenterCreator<LastBookViewItem> {
                override fun createHolder(view: View): ViewHolder<LastBookViewItem> {
                    return LastBookViewHolder(view)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_last_book
                }

                // Prepares the parent through ViewGroupHelper but builds no view itself and
                // returns null; the only layout this creator names is the one from getLayoutId.
                override fun createView(parentViewGroup: ViewGroup): View? {
                    ViewGroupHelper.prepare(parentViewGroup)
                    return null
                }
            }
    }

    override fun contentSameWith(newItem: Any?): Boolean {
        // A CommonBookViewItem holding the same book still counts as different, because the as?
        // cast only accepts LastBookViewItem.
        val that = newItem as? LastBookViewItem ?: return false
        return that.book == this.book
    }
}
