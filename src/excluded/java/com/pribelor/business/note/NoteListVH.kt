/*
 * Binds one row of a note list, showing either an empty placeholder or a note card with the title
 * and abstract (keyword ranges coloured), an attachment preview, an optional subject tag and a
 * relative timestamp. Everything happens in one pass through bind. Every branch explicitly shows
 * or hides the picture strip and the document row, so a recycled holder never keeps the previous
 * note's layout. The single PicResAdapter lives as long as the holder and gets a fresh list on
 * each picture bind. The click listener is attached last and wraps the item just bound.
 */
package com.pribelor.business.note

import android.graphics.Color
import com.renvenia.android.h.intelligence.R
import com.welsato.h.model_comm.proto.Model_Common.HighlightIndex
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.setColorSpan
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.extension.tryCatch
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.ss.android.ui_standard.setSafeClickListener
import databinding.NoteListBinding
import recycler.BaseListAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NoteListVH(val binding: NoteListBinding) : BaseListAdapter.ViewHolder(binding.root) {

    init {
        binding.root.context
    }

    /**
     * Created once per holder and reattached to rvPicRes on every picture bind rather than
     * rebuilt.
     */
    val adapter = PicResAdapter()

    override fun bind(data: BaseListAdapter.Item) {
        // Any item that is not a NoteItem shows the empty view and returns before any note field
        // is read.
        if (data !is NoteListData.NoteItem) {
            binding.noteEmpty.show()
            binding.noteItemRoot.hide()
            return
        } else {
            binding.noteItemRoot.show()
            binding.noteEmpty.hide()
        }

        binding.tvTitle.text = showKeywordColor(data.item.note?.title ?: "", data.item.highlight?.title)
        binding.tvContent.text = showKeywordColor(data.item.note?.abstract_, data.item.highlight?.abstract_)
        // The content view is hidden when the abstract is null or empty, since isNullOrEmpty
        // treats a null note the same as an empty abstract.
        binding.tvContent.setVisible(!data.item.note?.abstract_.isNullOrEmpty() == true)
        if (!data.item.note?.resources.isNullOrEmpty()) {
            data.item.note?.resources?.let { resourceList ->
                val resourceType = resourceList.firstOrNull()?.fileType
                // Only the first resource's fileType picks the layout: the picture grid, the
                // document row, or plain text with four lines. The content line limit shrinks to
                // leave room for whichever preview is shown.
                when (resourceType) {
                    1 -> { // pic
                        binding.tvContent.maxLines = 2
                        binding.rvPicRes.show()
                        binding.viewDocRes.hide()
                        binding.rvPicRes.adapter = adapter
                        val list = arrayListOf<PicResItem>()
                        // At most five thumbnails are shown. With 8 resources, indexes 0 to 4 are
                        // shown and index 4 gets true and 3, for the hidden remainder. With
                        // exactly 5 resources, index 4 gets false and 0. Thumbnails are taken from
                        // all resources, whatever their own fileType.
                        resourceList.size.let {
                            resourceList.subList(0, if (it > 5) 5 else it)
                        }.forEachIndexed { index, resource ->
                            val url = resource.resourceThumbnailUrl ?: ""
                            val item = if (index == 4) {
                                PicResItem(url, resourceList.size > 5, resourceList.size - 5)
                            } else {
                                PicResItem(url, false, 0)
                            }
                            list.add(item)
                        }
                        adapter.submit(list)
                    }
                    6, 4, 3, 2 -> { // file
                        binding.tvContent.maxLines = 3
                        binding.rvPicRes.hide()
                        binding.viewDocRes.show()
                        when (resourceList.firstOrNull()?.fileType) {
                            2 -> binding.ivResIcon.setImageResource(R.drawable.icon_add_source_pdf)
                            6, 4 -> binding.ivResIcon.setImageResource(R.drawable.icon_add_source_doc)
                            3 -> binding.ivResIcon.setImageResource(R.drawable.icon_add_source_txt)
                            else -> binding.ivResIcon.setImageResource(R.drawable.icon_add_source_default)
                        }
                        // The document row shows only the first resource's name, even when there
                        // are several resources.
                        binding.tvResName.text = resourceList.firstOrNull()?.resourceName
                    }
                    else -> {
                        binding.tvContent.maxLines = 4
                        binding.rvPicRes.hide()
                        binding.viewDocRes.hide()
                    }
                }
            }
        } else { // text
            binding.tvContent.maxLines = 4
            binding.rvPicRes.hide()
            binding.viewDocRes.hide()
        }

        if (data.item.note?.subject != null) {
            binding.viewTagSubject.show()
            binding.dividerLine.show()
            data.item.note?.subject?.apply {
                this.detailIcon?.let {
                    binding.ivSubjectIcon.setImageURI(it)
                }
                binding.tvSubjectName.text = this.name
                // A null or empty colour falls back to black text on a white tag background.
                val fontColor = if (this.fontColor.isNullOrEmpty()) "#000000" else this.fontColor
                val backColor = if (this.listBackColor.isNullOrEmpty()) "#FFFFFF" else this.listBackColor
                binding.tvSubjectName.setTextColor(Color.parseColor(fontColor))
                binding.viewTagSubject.delegate.gradientDrawable().setColor(Color.parseColor(backColor))
            }
        } else {
            binding.viewTagSubject.hide()
            binding.dividerLine.hide()
        }
        data.item.note?.let {
            // timeShow is treated as seconds and scaled to the milliseconds that Date expects.
            val time = it.timeShow * 1000
            val calendar = Calendar.getInstance()
            calendar.time = Date(time)
            val year = calendar.get(Calendar.YEAR)
            val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val now = Calendar.getInstance()
            now.time = Date(CurrentTimeProvider.currentTimeMillis())
            // A Chinese-China default locale is swapped for US, so MMM prints English month
            // abbreviations.
            var locale = Locale.getDefault()
            if (locale == Locale.CHINA) {
                locale = Locale.US
            }
            // Within the current year, a matching day-of-year gives the today string and one day
            // earlier gives yesterday. Any other day gives a form like "Mar 05 14:30".
            binding.tvTime.text = if (now.get(Calendar.YEAR) == year) {
                // same year
                when (dayOfYear) {
                    now.get(Calendar.DAY_OF_YEAR) -> getString(
                        R.string.note_list_time_today,
                        SimpleDateFormat("HH:mm", locale).format(Date(time))
                    )
                    now.get(Calendar.DAY_OF_YEAR) - 1 -> getString(
                        R.string.note_list_time_yesterday,
                        SimpleDateFormat("HH:mm", locale).format(Date(time))
                    )
                    else -> SimpleDateFormat("MMM dd HH:mm", locale).format(Date(time))
                }
            } else {
                // different year: Dec 31 of last year still counts as yesterday on Jan 1
                if (now.get(Calendar.YEAR) - 1 == year && now.get(Calendar.DAY_OF_YEAR) == 1 && month == 12 && dayOfMonth == 31) {
                    // This covers a note from Dec 31 viewed on Jan 1, where day-of-year arithmetic
                    // cannot detect yesterday across the year boundary.
                    getString(
                        R.string.note_list_time_yesterday,
                        SimpleDateFormat("HH:mm", locale).format(Date(time))
                    )
                } else {
                    // Any other earlier or later year includes the year, as in "Mar 05, 2021
                    // 14:30".
                    SimpleDateFormat("MMM dd, yyyy HH:mm", locale).format(Date(time))
                }
            }
        }
        // The listener is rebound on each call, so a recycled row acts on the item it currently
        // shows.
        binding.root.setSafeClickListener(NoteItemClickAction(data), null, null)
    }

    companion object {
        /**
         * Each highlight range gets a primary-colour span, applied to the result of the previous
         * span, so the spans add up. A range that makes setColorSpan fail is swallowed by
         * tryCatch, and the text built so far is kept. With a null or empty list, the text is
         * returned as it was.
         */
        fun showKeywordColor(text: String?, list: List<HighlightIndex>?): CharSequence? {
            var charSequenceResult: CharSequence? = text
            list?.forEach {
                tryCatch({
                    charSequenceResult = setColorSpan(it.start.toInt(), it.end.toInt(), getColor(R.color.ui_standard_color_primary_main), charSequenceResult)
                }, null)
            }
            return charSequenceResult
        }
    }

}
