/*
 * Binds one result row from an AddSourcesSearchContentItem, picking its cover, title icon and
 * description by queryCorpusType, with cases for 2, 4 and 6. Each bind first resets view state
 * that a recycled holder may still carry. It then fills the cover, the title with highlighted
 * ranges and the description, and finally wires the info-area click and the add button. The add
 * button shows an already-added state when queryCorpusListOri holds a corpus with the same
 * corpusID. When the item or its queryCorpus is null, the bind only hides the row.
 */
package com.pribelor.business.ppl.addsources

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.convertImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.show
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class AddSourcesSearchContentViewHolder(view: View): BaseViewHolder<AddSourcesSearchContentItem>(view) {
    /**
     * Holds views looked up through findCachedView, keyed by view id, so repeated lookups of the
     * same id skip findViewById.
     */
    val viewCache = mutableMapOf<Int, View>()
    val rootView: View = view
    val sourceCover = view.findViewById<SimpleDraweeView>(R.id.ivSourceCover)
    val titleView = view.findViewById<TextView>(R.id.tvSourceTitle)
    val descriptionView = view.findViewById<TextView>(R.id.tvSourceDes)
    val addSourceButton = view.findViewById<SimpleDraweeView>(R.id.ivAddSource)
    val bookInfoContainer = view.findViewById<ConstraintLayout>(R.id.bookInfoContainer)

    /**
     * Only a non-null lookup is stored, so an id missing from the layout is searched again on
     * every call.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: itemView.findViewById<View?>(viewId)?.also { viewCache[viewId] = it }
    }

    override fun bindWithPayloads(data: AddSourcesSearchContentItem?, payloads: List<Any>) {
        // A null item hides the whole row and leaves its other views as the last bind set them.
        val item = data ?: run {
            rootView.isVisible = false
            return
        }
        val queryCorpus = item.queryCorpus
        if (queryCorpus == null) {
            rootView.isVisible = false
            return
        }
        rootView.isVisible = true
        // Yields null when the matching sub-object is missing and an empty string for any other
        // type, and both show as empty text.
        val description = when (queryCorpus.queryCorpusType) {
            2 -> queryCorpus.reading?.bookOverview
            4 -> queryCorpus.knowledgePoints?.description
            6 -> queryCorpus.webPageResource?.title
            else -> ""
        }

        // Rounds all four corners by 8dp, converted to pixels for the current display density.
        sourceCover?.hierarchy?.roundingParams = RoundingParams.fromCornersRadii(UIUtils.dip2Px(BaseApplication.instance, 8f), UIUtils.dip2Px(BaseApplication.instance, 8f), UIUtils.dip2Px(BaseApplication.instance, 8f), UIUtils.dip2Px(BaseApplication.instance, 8f))
        // Clears the previous cover so a recycled row doesn't show another result's image; the
        // cast picks the String overload of setImageURI.
        sourceCover.setImageURI(null as String?)
        // The mark starts hidden and is shown again only for type 6 with a non-empty thumbnail.
        findCachedView(R.id.ivMark)?.hide()
        // Types 2 and 4 produce a converted image for the loader below; type 6 sets its cover
        // directly and yields null, so the loader is skipped.
        when(queryCorpus.queryCorpusType) {
            2 -> {
                queryCorpus.reading?.cover?.let { cover ->
                    convertImage(cover, UIUtils.dip2Px(BaseApplication.instance, 40f).toInt())
                }
            }
            4 -> {
                queryCorpus.knowledgePoints?.cover?.let { cover ->
                    convertImage(cover, UIUtils.dip2Px(BaseApplication.instance, 40f).toInt())
                }
            }
            6 -> {
                val thumbnailUrl = queryCorpus.webPageResource?.thumbnailUrl
                // An empty thumbnail URL is treated the same as a missing one and falls back to
                // the webpage icon.
                if (thumbnailUrl != null && thumbnailUrl.length > 0) {
                    sourceCover.setImageURI(thumbnailUrl)
                    (findCachedView(R.id.ivMark) as SimpleDraweeView).show()
                    (findCachedView(R.id.ivMark) as SimpleDraweeView).setActualImageResource(R.drawable.ic_add_source_webpage)
                } else {
                    (findCachedView(R.id.ivMark) as SimpleDraweeView).hide()
                    sourceCover.setActualImageResource(R.drawable.ic_add_source_webpage)
                }
                null
            }
            else -> null
        }?.apply {
            // Here this is the value returned by convertImage for the 40dp size.
            ImageLoadHelper.loadPreImage(sourceCover, this)
        }
        // Types 6 and other types get no title icon, and the 0 passed below clears any icon left
        // from an earlier bind.
        when (queryCorpus.queryCorpusType) {
            2 -> R.drawable.icon_add_source_reading_title_left_icon
            4 -> R.drawable.icon_add_source_wiki_title_left_icon
            else -> null
        }.also {
            titleView?.run {
                var text: CharSequence? = queryCorpus.corpusTitle

                // Colors each highlighted keyword range of the title.
                queryCorpus.highlightIndexOfTitle?.forEach { index ->
                    runSafely({
                        // Each pass wraps the text built so far in a new SpannableStringBuilder,
                        // which keeps earlier spans, so all ranges stay colored. An out-of-range
                        // start or end makes setSpan throw, and the call runs inside runSafely.
                        text = SpannableStringBuilder(text ?: "").apply {
                            // The color is the TextView's own highlightColor.
                            setSpan(ForegroundColorSpan(highlightColor), index.start.toInt(), index.end.toInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }, null)
                }
                this.text = text
                setCompoundDrawablesWithIntrinsicBounds(it ?: 0, 0, 0, 0)
                // compoundDrawablePadding is in raw pixels, so this is 4px rather than 4dp.
                compoundDrawablePadding = 4
            }
        }
        descriptionView?.text = description
        // The lambda captures this bind's queryCorpus, so a rebind replaces the handler with one
        // for the new corpus.
        bookInfoContainer.setOnClickBlock { item.onBookInfoClick?.invoke(queryCorpus) }
        // Corpora are matched by corpusID. This branch clears the add click handler.
        if (item.queryCorpusListOri?.any { it.corpusID == queryCorpus.corpusID } == true) {
            addSourceButton.setImageResource(R.drawable.icon_add_source_already)
            addSourceButton.setOnClickListener(null)
        } else {
            // The listener is set again on every bind because a recycled holder may have had it
            // cleared by the branch above.
            addSourceButton.setImageResource(R.drawable.icon_add_source)
            addSourceButton.setOnClickBlock { item.onAddSourceClick?.invoke(queryCorpus) }
        }
    }
}
