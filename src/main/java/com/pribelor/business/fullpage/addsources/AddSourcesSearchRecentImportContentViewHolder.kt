/*
 * Binds a recently imported file row in add-sources search. It needs the
 * AddSourcesSearchRecentImportContentItem, its queryCorpus and that corpus's userResource, and
 * hides the row if any of them is null. The cover shows either the file's thumbnail or a fixed
 * icon chosen by fileType, the title gets blue keyword highlights, and the time line shows the
 * resource's createTime. The info area gets an item click action. The add button either adds the
 * corpus or, when the corpus is already in queryCorpusListOri, shows a done state with no
 * listener.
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
import com.welsato.h.model_comm.proto.Model_Common.HighlightIndex
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runSafely
import feed.list.FeedItem
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class AddSourcesSearchRecentImportContentViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {

    val rootView = view

    val coverView = view.findViewById<SimpleDraweeView>(R.id.ivSourceCover)
    val titleView = view.findViewById<TextView>(R.id.tvSourceTitle)
    val timeView = view.findViewById<TextView>(R.id.tvSourceTime) // 独有
    val addButton = view.findViewById<SimpleDraweeView>(R.id.ivAddSource)
    val infoContainer = view.findViewById<ConstraintLayout>(R.id.bookInfoContainer)


    override fun bindWithPayloads(item: FeedItem?, payloads: List<Any>) {
        val baseItem = item as AddSourcesSearchRecentImportContentItem?
        val baseCorpus = baseItem?.queryCorpus
        val baseResource = baseItem?.queryCorpus?.userResource

        if (baseItem != null && baseCorpus != null && baseResource != null) {
            rootView.visibility = View.VISIBLE

            // 文件：类型、名字、时间、名字高亮
            coverView?.let {
                // Corner rounding of 8dp on each corner is reapplied on every bind.
                it.hierarchy.setRoundingParams(
                    RoundingParams.fromCornersRadii(
                        UIUtils.dip2Px(BaseApplication.instance(), 8f),
                        UIUtils.dip2Px(BaseApplication.instance(), 8f),
                        UIUtils.dip2Px(BaseApplication.instance(), 8f),
                        UIUtils.dip2Px(BaseApplication.instance(), 8f)
                    )
                )
                // Only fileType 1 loads a thumbnail URL; 2, 3, 4 and 6 map to fixed icons, with 4
                // and 6 sharing the doc icon, and any other value gets the default icon.
                when (baseResource.fileType) {
                    1 -> {
                        it.setImageURI(baseResource.resourceThumbnailUrl)
                    }

                    2 -> {
                        it.setImageResource(R.drawable.icon_add_source_pdf)
                    }

                    3 -> {
                        it.setImageResource(R.drawable.icon_add_source_txt)
                    }

                    4 -> {
                        it.setImageResource(R.drawable.icon_add_source_doc)
                    }

                    6 -> {
                        it.setImageResource(R.drawable.icon_add_source_doc)
                    }

                    else -> {
                        it.setImageResource(R.drawable.icon_add_source_default)
                    }

                }
            }

            titleView?.let {
                it.text = showKeywordColor(
                    baseCorpus.corpusTitle,
                    baseCorpus.highlightIndexOfTitle
                )
            }

            timeView?.let {
                // createTime is read as seconds since the epoch and printed to the minute in the
                // device's current time zone, so the same value can show different times on
                // devices in different zones.
                val times = Instant.ofEpochSecond(baseResource.createTime)
                val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                    .withZone(ZoneId.systemDefault())
                it.text = format.format(times)
            }

            infoContainer.setOnClickBlock(AddSourcesSearchRecentImportItemClickAction(baseItem, baseCorpus))

            // Same rule as the content holder: the icon and the listener are both set on every
            // bind because holders are reused.
            if (baseItem.queryCorpusListOri?.any { it.corpusID == baseCorpus.corpusID } == true) {
                addButton.setImageResource(R.drawable.icon_add_source_already)
                addButton.setOnClickListener(null)
            } else {
                addButton.setImageResource(R.drawable.icon_add_source)
                addButton.setOnClickBlock(AddSourcesSearchRecentImportAddClickAction(baseItem, baseCorpus))
            }

        } else {
            // 空item屏蔽
            rootView.visibility = View.GONE
        }

    }

    companion object {
        /**
         * Same span logic as AddSourcesSearchContentViewHolder.showKeywordColor: each range wraps
         * the current text in a new builder that keeps earlier spans, and text changes only once
         * setSpan returns.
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
