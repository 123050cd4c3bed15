/*
 * Binds one search result row on the add-sources page from an AddSourcesSearchContentItem and its
 * queryCorpus. It fills a rounded cover, a highlighted title with a type-dependent left icon, a
 * description line and an add button. queryCorpusType picks the data for each part: 2 uses reading
 * data, 4 uses knowledge-point data and 6 uses web page data. Because holders are reused, every
 * bind first clears the cover and hides the mark overlay, and then sets both button states
 * explicitly. getMarkView caches lookups of optional child views, and showKeywordColor turns
 * highlight index ranges into blue spans on the title.
 */
package com.pribelor.business.fullpage.addsources

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.convertImage
import com.welsato.h.model_comm.proto.Model_Common.HighlightIndex
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.show
import feed.list.FeedItem
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class AddSourcesSearchContentViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {

    /**
     * Filled by getMarkView; maps a view id to the child found for it, so an id that has been
     * found is not searched in the layout again.
     */
    val viewCache: MutableMap<Int, View?> = mutableMapOf()
    val rootView = view
    val coverView = view.findViewById<SimpleDraweeView>(R.id.ivSourceCover)
    val titleView = view.findViewById<TextView>(R.id.tvSourceTitle)
    val descriptionView = view.findViewById<TextView>(R.id.tvSourceDes) // 独有
    val addButton = view.findViewById<SimpleDraweeView>(R.id.ivAddSource)
    val infoContainer = view.findViewById<ConstraintLayout>(R.id.bookInfoContainer)

    /**
     * Returns the cached view for id, or looks it up under itemView and stores it. A miss returns
     * null and is not stored, so a missing id is searched again on every call.
     */
    fun getMarkView(id: Int): View? {
        viewCache[id]?.let {
            return it
        }

        val view = itemView?.findViewById<View>(id)
        if (view == null) {
            return null
        } else {
            viewCache[id] = view
            return view
        }
    }

    override fun bindWithPayloads(item: FeedItem?, payloads: List<Any>) {
        // A null item casts to null and falls to the else branch that hides the row; both the item
        // and its queryCorpus must be present for anything to be shown.
        val baseItem = item as AddSourcesSearchContentItem?
        val baseCorpus = baseItem?.queryCorpus

        if (baseItem != null && baseCorpus != null) {
            rootView.visibility = View.VISIBLE
            // Description source by type, e.g. type 4 shows knowledgePoints.description; a null
            // sub-object gives null text.
            val desTxt = when (baseCorpus.queryCorpusType) {
                2 -> {
                    baseCorpus.reading?.bookOverview
                }

                4 -> {
                    baseCorpus.knowledgePoints?.description
                }

                6 -> {
                    baseCorpus.webPageResource?.title
                }

                else -> {
                    ""
                }
            }

            // 通用
            coverView?.hierarchy?.setRoundingParams(
                RoundingParams.fromCornersRadii(
                    UIUtils.dip2Px(BaseApplication.instance(), 8f),
                    UIUtils.dip2Px(BaseApplication.instance(), 8f),
                    UIUtils.dip2Px(BaseApplication.instance(), 8f),
                    UIUtils.dip2Px(BaseApplication.instance(), 8f)
                )
            )
            // Clears the image left by an earlier bind of this recycled holder, so a row with no
            // cover, or whose cover lookup yields null, does not show another row's picture.
            coverView.setImageURI(null as String?)
            // The mark starts hidden on every bind; only the type 6 branch with a thumbnail shows
            // it again.
            getMarkView(R.id.ivMark)?.hide()
            when (baseCorpus.queryCorpusType) {
                2 -> {
                    baseCorpus.reading?.cover?.let {
                        // The cover is passed to convertImage with 40dp expressed in pixels; if
                        // the cover or the conversion result is null, nothing is loaded and the
                        // cleared cover stays.
                        it.convertImage(UIUtils.dip2Px(BaseApplication.instance(), 40f).toInt())
                    }?.let {
                        ImageLoadHelper.loadPreImage(
                            coverView,
                            it
                        )
                    }
                }

                4 -> {
                    baseCorpus.knowledgePoints?.cover?.let {
                        it.convertImage(UIUtils.dip2Px(BaseApplication.instance(), 40f).toInt())
                    }?.let {
                        ImageLoadHelper.loadPreImage(
                            coverView,
                            it
                        )
                    }
                }

                6 -> {
                    val pageUrl = baseCorpus.webPageResource?.thumbnailUrl
                    // A web page with a thumbnail shows that thumbnail with the webpage mark on
                    // top; without one, the webpage icon fills the cover itself and the mark stays
                    // hidden.
                    if (pageUrl != null && pageUrl.isNotEmpty()) {
                        coverView.setImageURI(pageUrl)
                        getMarkView(R.id.ivMark).let {
                            it as SimpleDraweeView
                            it.show()
                            it.setActualImageResource(R.drawable.ic_add_source_webpage)
                        }
                    } else {
                        getMarkView(R.id.ivMark).let {
                            it as SimpleDraweeView
                            it.hide()
                        }

                        coverView.setActualImageResource(R.drawable.ic_add_source_webpage)
                    }
                }

                else -> {}
            }


            val titleIcon = when (baseCorpus.queryCorpusType) {
                2 -> {
                    R.drawable.icon_add_source_reading_title_left_icon
                }

                4 -> {
                    R.drawable.icon_add_source_wiki_title_left_icon
                }

                else -> {
                    // Types other than 2 and 4 get no icon; the 0 passed below then removes any
                    // left drawable set by an earlier bind.
                    null
                }
            }
            titleView?.let {
                it.text = showKeywordColor(
                    baseCorpus.corpusTitle,
                    baseCorpus.highlightIndexOfTitle
                )
                it.setCompoundDrawablesWithIntrinsicBounds(
                    titleIcon ?: 0,
                    0,
                    0,
                    0
                )
                // This padding is in raw pixels, not dp.
                it.compoundDrawablePadding = 4
            }
            descriptionView?.text = desTxt

            // The click action is rebuilt on each bind so it carries this bind's item and corpus.
            infoContainer.setOnClickBlock(AddSourcesSearchContentItemClickAction(baseItem, baseCorpus))

            // A corpus whose ID already appears in queryCorpusListOri shows the already-added icon
            // and loses its click listener; a null list counts as not added. Both branches set the
            // icon and the listener, since a reused holder may still carry the other state.
            if (baseItem.queryCorpusListOri?.any { it.corpusID == baseCorpus.corpusID } == true) {
                addButton.setImageResource(R.drawable.icon_add_source_already)
                addButton.setOnClickListener(null)
            } else {
                addButton.setImageResource(R.drawable.icon_add_source)
                addButton.setOnClickBlock(AddSourcesSearchContentAddClickAction(baseItem, baseCorpus))
            }


        } else {
            // 空item屏蔽
            rootView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Builds the title with each HighlightIndex range colored blue, start inclusive and end
         * exclusive. Each range wraps the current text in a new SpannableStringBuilder that keeps
         * earlier spans, so ranges stack. Example: title "Kotlin notes" with one index 0..6 colors
         * "Kotlin". text is reassigned only after setSpan returns, so a range it rejects leaves
         * the previous result. With no indexes, the plain title is returned.
         */
        fun showKeywordColor(
            title: String?,
            highlightIndexes: List<HighlightIndex>?
        ): CharSequence? {
            var text: CharSequence? = title
            highlightIndexes?.forEach { index ->
                runSafely({
                    text = SpannableStringBuilder(text).apply {
                        setSpan(
                            ForegroundColorSpan(Color.BLUE),
                            index.start.toInt(),
                            index.end.toInt(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }, null)
            }
            return text
        }
    }
}
