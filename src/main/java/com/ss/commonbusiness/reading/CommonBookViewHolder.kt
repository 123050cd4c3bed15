/*
 * Holds one history book cover in a feed list and sizes it to a fixed share of the screen width.
 * It attaches a CommonBookClickListener that captures the bound item.
 */
package com.ss.commonbusiness.reading

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.extension.setWidth
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.bounceWhenPressed
import feed.holder.BaseViewHolder

class CommonBookViewHolder(view: View) : BaseViewHolder<CommonBookViewItem>(view) {

    /**
     * Id-to-view cache filled by findCachedView, so repeated binds skip findViewById.
     */
    val itemViews = mutableMapOf<Int, View>()

    val rootView: View = view

    // Looks a view up in the item view and caches it by id
    private fun findCachedView(id: Int): View? {
        var view = itemViews[id]
        if (view == null) {
            view = itemView?.findViewById<View>(id) ?: return null
            itemViews[id] = view
        }
        return view
    }

    override fun bind(item: CommonBookViewItem?) {
        // The width is set before the null check, so empty binds are sized too. On a 1080 px
        // screen, 1080 × 0.32 = 345.6, which truncates to 345.
        setWidth((ScreenUtils.getAppScreenWidth() * 0.32).toInt(), rootView)
        if (item == null) return
        (findCachedView(R.id.ivBook) as SimpleDraweeView).setImageURI(item.book.coverUrl)
        // A new listener is created on each bind, so it always holds the current item.
        rootView.bounceWhenPressed(CommonBookClickListener(this, item), null, null)
    }
}
