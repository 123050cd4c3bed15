/*
 * Binds a "last book" card in the explore list. It sizes the card from the screen width, fills in
 * the cover, title and author, and makes both the start button and the whole card open the book.
 * getChildView looks up child views by id and caches the found views per holder.
 */
package com.pribelor.business.explore.viewitem

import app.business.common.service.reading.readingService
import app.business.common.ui.device.screen.getScreenWidth
import app.business.common.utility.ext.lazyValue
import app.business.common.utility.ext.setItemClickListener
import app.common.ui.view.ext.getActivity
import app.common.ui.view.ext.setHeight
import app.common.ui.view.ext.setWidth
import app.explore.book.last.action.LastBookClickAction
import app.list.adapter.core.item.ViewItem
import app.list.adapter.core.item.holder.BaseViewHolder
import app.track.reading.event.ReadingTracker

import android.view.View

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.commonbusiness.context.BaseActivity

import kit.click.setOnClickListenerProtected

import stream.core.functions.Consumer

class LastBookViewHolder(private val bookView: View) : BaseViewHolder(bookView) {

    /**
     * Created on first lookup and maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 80% of the screen width; e.g. 1080 px gives 864.
     */
    private val viewWidth by lazyValue {
        (0.8 * getScreenWidth()).toInt()
    }

    /**
     * e.g. 1080 px gives 1080 * 0.32 * 1.5 = 518.4, truncated to 518.
     */
    private val viewHeight by lazyValue {
        (getScreenWidth() * 0.32 * 1.5).toInt()
    }

    override fun bind(item: ViewItem?) {
        val bookData = item as LastBookViewItem?
        setWidth(bookView, viewWidth)
        setHeight(bookView, viewHeight)
        // A null item or book still gets the card size but no content or click handlers.
        bookData?.book?.apply {
            (getChildView(R.id.ivBook) as SimpleDraweeView).setImageURI(coverUrl)
            (getChildView(R.id.tvBookName) as GTextView).text = title
            (getChildView(R.id.tvBookAuthor) as GTextView).text = author
            bookView.findViewById<View>(R.id.btnStart)?.setOnClickListenerProtected {
                bookClickConsumer.accept(bookData)
            }
            // A click on the whole card is handled by LastBookClickAction, given this holder and
            // the item.
            bookView.setItemClickListener(LastBookClickAction(this@LastBookViewHolder, bookData))
        }
    }

    /**
     * Initialized when the holder is constructed, so it exists before bind runs; it logs the
     * click, vibrates, then opens the book detail with source "history".
     */
    private val bookClickConsumer = Consumer<LastBookViewItem> { item ->
        val act = getActivity(bookView) as? BaseActivity
        ReadingTracker.logClickButton(act, buttonType = "history_book", position = "reading_entrance_history")
        VibratorUtils.vibrate()
        readingService.toBookDetail(context, item.book.bookId, "history")
    }

    // Looks up a child view by id and caches the result.
    fun getChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        // A stored null also passes this check, so an id that was not found is looked up again on
        // every call.
        if (view == null){
            view = itemView?.findViewById(id)
            viewCache?.set(id, view)
        }
        return view
    }
}
