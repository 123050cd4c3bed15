/*
 * Binds a search-result book row. It shows the cover with rounded right-hand corners, the title
 * and author with matched ranges colored, and a chapter count. Tapping the row opens the book
 * detail.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.reading.ReadingHelper
import com.welsato.h.ei_reading.proto.PB_EI_READING.HighlightIndex
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.setColorSpan
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class ReadingSearchContentViewHolder(view: View) : BaseViewHolder<ReadingSearchContentItem>(view) {
    val rootView: View = view
    val coverView: SimpleDraweeView? = view.findViewById(R.id.ivBookCover)
    val titleView: TextView? = view.findViewById(R.id.tvTitle)
    val descView: TextView? = view.findViewById(R.id.tvDes)
    val chaptersView: TextView? = view.findViewById(R.id.tvChapters)

    /**
     * The whole row is hidden when the item, its wrapper or its book is missing, so a recycled
     * view holding stale content is not shown.
     */
    override fun bindWithPayloads(model: ReadingSearchContentItem?, payloads: List<Any>) {
        val wrapper = model?.bookWrapper
        val book = wrapper?.book
        if (model != null && wrapper != null && book != null) {
            rootView.visibility = View.VISIBLE

            // Corner radii run top-left, top-right, bottom-right, bottom-left, so only the
            // right-hand corners are rounded, by 7.5dp converted to pixels.
            coverView?.apply {
                // 设置圆角
                this.hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                    0f,
                    UIUtils.dip2Px(BaseApplication.getInstance(), 7.5f),
                    UIUtils.dip2Px(BaseApplication.getInstance(), 7.5f),
                    0f
                )
                setImageURI(book.coverUrl)
            }

            titleView?.text = showKeywordColor(book.title, wrapper.highlightIndexOfTitle)
            descView?.text = showKeywordColor(book.author, wrapper.highlightIndexOfAuthor)
            // summarySize is formatted into the chapters string resource.
            chaptersView?.text = getString(R.string.reading_book_intro_chapters_desc_app, book.summarySize)

            // Navigation happens before the item's callback runs. The listener is set again on
            // each visible bind, so a recycled row acts on its current book.
            rootView.setOnClickBlock {
                ReadingHelper.openBookDetail(context, book.bookId, "search_result")
                model.onClickAction.run()
            }
        } else {
            rootView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Colors each highlight's start-to-end range in the primary color. Spans are applied
         * through runOnMainThread, each one building on the previous result. Null highlights
         * return the text unchanged.
         */
        fun showKeywordColor(text: String?, highlights: List<HighlightIndex>?): CharSequence? {
            var result: CharSequence? = text
            highlights?.forEach {
                ExtensionUtils.runOnMainThread({
                    result = setColorSpan(
                        it.start.toInt(),
                        it.end.toInt(),
                        getColor(R.color.ui_standard_color_primary_main),
                        result
                    )
                }, null)
            }
            return result
        }
    }
}
