/*
 * Binds a reading-list module card: a title, an optional description, a "see all" link and up to
 * five book cover slots, all taken from the item's module. The view lookups and the two corner
 * radii are resolved once at construction. Each call to bindWithPayloads redraws the whole card
 * from the current module and rebinds its click handlers, so a recycled holder keeps nothing from
 * its previous item.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.annotation.IdRes
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getDimenSize
import com.ss.android.common.utility.extension.getOrNull
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.bounceWhenPressed
import com.ss.android.ui_standard.roundview.RoundView
import feed.list.FeedItem
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class ReadingListModuleViewHolder(view: View) : BaseViewHolder<ReadingListModuleItem>(view) {

    /**
     * Backs getFirstBookView. Entries are never removed, which is fine because the holder's view
     * tree does not change.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val rootView: View = view

    private val titleView = view.findViewById<GTextView>(R.id.tvTitle)
    private val seeAllView = view.findViewById<GTextView>(R.id.tvSeeAll)
    private val descView = view.findViewById<GTextView>(R.id.tvDes)
    /**
     * These are the five fixed book slots, in display order; the list index is the book position
     * used in the loop below.
     */
    private val bookViews: ArrayList<View> = arrayListOf<View>(view.findViewById(R.id.viewBook1), view.findViewById(R.id.viewBook2), view.findViewById(R.id.viewBook3), view.findViewById(R.id.viewBook4), view.findViewById(R.id.viewBook5))

    // Looks up a child of the item view, caching it once found
    private fun getFirstBookView(@IdRes viewId: Int): View {
        return viewCache.getOrPut(viewId) {
            itemView.findViewById(viewId)
        }
    }
    /**
     * Both radii are read once here instead of on every bind.
     */
    private val bigCornerRadius = getDimenSize(R.dimen.reading_list_module_book_corner_big)
    private val smallCornerRadius = getDimenSize(R.dimen.reading_list_module_book_corner_small)

    override fun bindWithPayloads(feedItem: ReadingListModuleItem?, payloads: List<Any>) {
        val item = feedItem as ReadingListModuleItem?
        val module = item?.module
        // With no module there is nothing to draw, so the whole card is collapsed and the rest of
        // the bind is skipped.
        if (module == null) {
            rootView.setGone()
            return
        }
        rootView.show()
        titleView.text = module.moduleName
        if (module.desc.isNullOrBlank()) {
            descView.visibility = View.GONE
        } else {
            descView.text = module.desc
            descView.visibility = View.VISIBLE
        }

        // This styling targets slot 1 only and runs on every bind, before the loop, whether or not
        // a first book exists.
        getFirstBookView(R.id.viewBook1).findViewById<RoundView?>(R.id.viewShadowBack)?.delegate?.setCornerRadii(0, bigCornerRadius, bigCornerRadius)

        getFirstBookView(R.id.viewBook1).findViewById<SimpleDraweeView?>(R.id.ivBookCover)?.setPadding(UIUtils.dip2Px(BaseApplication.getInstance(), 5f).toInt(), 0, 0, UIUtils.dip2Px(BaseApplication.getInstance(), 5f).toInt())

        // The handler is rebound with the current module so a recycled holder does not open the
        // previous module.
        seeAllView.setOnClickBlock(ReadingListModuleSeeAllClick(this, module))
        // The counter is advanced inside onEach, which walks the list in order, so position equals
        // the slot index 0–4.
        var i = 0
        bookViews.onEach { view ->
            val position = i++
            val book = module.mainBooks?.let { getOrNull(position, it) }
            // A slot whose lookup yields no book is hidden. For example, a module with three
            // mainBooks fills slots 0–2, and slots 3–4 are hidden if getOrNull returns null past
            // the end.
            if (book == null) {
                view.hide()
            } else {
                view.show()
                view.findViewById<SimpleDraweeView?>(R.id.ivBookCover)?.apply {
                    // The first book uses the big corner radius, the rest the small one
                    val radius = if (position == 0) bigCornerRadius else smallCornerRadius
                    // Fresco's order is top-left, top-right, bottom-right, bottom-left, so only
                    // the right-hand corners are rounded and the left edge stays square.
                    hierarchy.roundingParams = RoundingParams.fromCornersRadii(0f, radius.toFloat(), radius.toFloat(), 0f)
                    setImageURI(book.coverUrl)
                }
                view.bounceWhenPressed(ReadingHotItemClickListener(this, book), null, null)
            }
        }
    }
}
