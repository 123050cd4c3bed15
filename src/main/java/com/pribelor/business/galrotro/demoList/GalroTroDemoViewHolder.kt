/*
 * Binds a demo item to a list row, filling icon, title and description from its converterItem and
 * attaching a press handler to the whole row; looked-up views are cached per id.
 */
package com.pribelor.business.galrotro.demoList

import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ui_standard.bounceWhenPressed
import feed.holder.BaseViewHolder

class GalroTroDemoViewHolder(view: View) : BaseViewHolder<GalroTroDemoItem>(view) {

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns null if itemView is null or lacks the id; misses are not cached, so they are looked
     * up again on the next call.
     */
    fun findItemView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = itemView?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    val rootView = view
    override fun bind(item: GalroTroDemoItem?) {
        // Null items leave the row unbound.
        item ?: return
        (findItemView(R.id.ivIcon) as SimpleDraweeView).setImageURI(item.converterItem.iconURL)
        (findItemView(R.id.tvTitle) as GTextView).text = item.converterItem.name
        (findItemView(R.id.tvDesc) as GTextView).text = item.converterItem.desc
        rootView.bounceWhenPressed(DemoItemClickListener(this, item), null, null)
    }
}
