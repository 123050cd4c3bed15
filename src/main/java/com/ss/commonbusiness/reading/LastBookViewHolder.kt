/*
 * Binds the last-read book card: it sets a fixed size, the cover, the title and the author. Taps
 * on both the start button and the whole card go through one LastBookClickConsumer.
 */
package com.ss.commonbusiness.reading

import android.view.View
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.extension.setHeight
import com.ss.android.common.utility.extension.setWidth
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.bounceWhenPressed
import feed.holder.BaseViewHolder

class LastBookViewHolder(view: View) : BaseViewHolder<LastBookViewItem>(view) {

    val itemViews = mutableMapOf<Int, View>()

    /**
     * Lazy, so it is computed once per holder. On a 1080 px screen this gives 864.
     */
    private val viewWidth: Int by lazy {
        (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
    }

    /**
     * The height is 1.5 times the cover width share: 1080 × 0.32 × 1.5 = 518.4, which truncates to
     * 518.
     */
    private val viewHeight: Int by lazy {
        (ScreenUtils.getAppScreenWidth() * 0.32 * 1.5).toInt()
    }

    val rootView: View = view

    val clickConsumer = LastBookClickConsumer(this)

    // Looks a view up in the item view and caches it by id
    fun findCachedView(id: Int): View? {
        var view = itemViews[id]
        if (view == null) {
            view = itemView?.findViewById<View>(id) ?: return null
            itemViews[id] = view
        }
        return view
    }

    override fun bind(item: LastBookViewItem?) {
        // The size is applied before the null checks, so the card keeps its size even with no
        // item.
        setWidth(viewWidth, rootView)
        setHeight(viewHeight, rootView)
        if (item == null) return
        val book = item.book ?: return
        (findCachedView(R.id.ivBook) as SimpleDraweeView).setImageURI(book.coverUrl)
        (findCachedView(R.id.tvBookName) as GTextView).text = book.title
        (findCachedView(R.id.tvBookAuthor) as GTextView).text = book.author
        // The button is found directly rather than through the cache. A missing button is simply
        // skipped.
        rootView.findViewById<View>(R.id.btnStart)?.setOnClickBlock {
            clickConsumer.accept(item)
        }
        rootView.bounceWhenPressed(LastBookClickListener(this, item), null, null)
    }

}
