/*
 * Binds a row for a user-imported resource taken from queryCorpus.userResource, showing a cover, a
 * highlighted title and a formatted creation time. The cover comes from the thumbnail URL when
 * fileType is 1, and from a bundled icon chosen by fileType otherwise. A null item, a null
 * queryCorpus or a null userResource hides the row and returns before any click handler is wired.
 * The add button follows the same corpusID match against queryCorpusListOri as the other result
 * rows.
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
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runSafely
import feed.holder.BaseViewHolder
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ui.click.setOnClickBlock

class AddSourcesSearchRecentImportContentViewHolder(view: View): BaseViewHolder<AddSourcesSearchRecentImportContentItem>(view) {
    val rootView: View = view
    val sourceCover: SimpleDraweeView? = view.findViewById(R.id.ivSourceCover)
    val titleView: TextView? = view.findViewById(R.id.tvSourceTitle)
    val timeView: TextView? = view.findViewById(R.id.tvSourceTime)
    val addSourceButton = view.findViewById<SimpleDraweeView>(R.id.ivAddSource)
    val bookInfoContainer = view.findViewById<ConstraintLayout>(R.id.bookInfoContainer)

    override fun bindWithPayloads(data: AddSourcesSearchRecentImportContentItem?, payloads: List<Any>) {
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
        // The lambda's last statement is an assignment, so let returns Unit, and the elvis branch
        // below runs only when userResource is null.
        queryCorpus.userResource?.let { userResource ->

            sourceCover?.apply {
                hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                    UIUtils.dip2Px(BaseApplication.instance, 8f),
                    UIUtils.dip2Px(BaseApplication.instance, 8f),
                    UIUtils.dip2Px(BaseApplication.instance, 8f),
                    UIUtils.dip2Px(BaseApplication.instance, 8f)
                )
                // Only fileType 1 loads a remote image. Types 2 and 3 map to the pdf and txt
                // icons, 4 and 6 to the doc icon, and any other value to the default icon.
                if (userResource.fileType == 1) {
                    val thumbnail = userResource.resourceThumbnailUrl
                    setImageURI(thumbnail)
                } else {
                    when(userResource.fileType) {
                        2 -> R.drawable.icon_add_source_pdf
                        3 -> R.drawable.icon_add_source_txt
                        4, 6 -> R.drawable.icon_add_source_doc
                        else -> R.drawable.icon_add_source_default
                    }.also {
                        setImageResource(it)
                    }
                }
            }
            titleView?.run {
                // Each highlight pass rebuilds the title from the previous SpannableStringBuilder,
                // so colors from earlier ranges are kept. A range outside the title makes setSpan
                // throw inside runSafely.
                var title: CharSequence? = queryCorpus.corpusTitle
                // Colors each highlighted keyword range of the title.
                queryCorpus.highlightIndexOfTitle?.forEach { index ->
                    runSafely({
                        title = SpannableStringBuilder(title ?: "").apply {
                            setSpan(ForegroundColorSpan(highlightColor), index.start.toInt(), index.end.toInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }, null)
                }
                text = title

            }
            // createTime is read as seconds since the epoch and shown in the device zone; a
            // createTime of 0 in a UTC zone shows as 1970-01-01 00:00.
            timeView?.text = Instant.ofEpochSecond(userResource.createTime)
                .atZone(ZoneId.systemDefault())  // 将 Instant 转换为带时区的日期时间
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

        } ?: run{
            // The early return skips wiring clicks, so a hidden row keeps handlers from its
            // previous bind.
            rootView.isVisible = false
            return
        }
        bookInfoContainer.setOnClickBlock { item.onBookInfoClick?.invoke(queryCorpus) }
        // Corpora are matched by corpusID. This branch clears the add click handler.
        if (item.queryCorpusListOri?.any { it.corpusID == queryCorpus.corpusID } == true) {
            addSourceButton.setImageResource(R.drawable.icon_add_source_already)
            addSourceButton.setOnClickListener(null)
        } else {
            addSourceButton.setImageResource(R.drawable.icon_add_source)
            // The handler is set again on each bind, since a recycled holder may have lost it in
            // the branch above.
            addSourceButton.setOnClickBlock { item.onAddSourceClick?.invoke(queryCorpus) }
        }
    }
}
