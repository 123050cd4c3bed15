/*
 * Handles a tap on a chapter row: it passes the row's layout position at click time, plus the
 * chapter's category and chapter identifiers and names, to the item's click callback, then
 * vibrates if permitted.
 */
package com.pribelor.business.exercise.uilayer.view

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

class ExerciseChapterClickListener(
    private val chapterItem: ExerciseChapterItem,
    private val viewHolder: ExerciseChapterItemViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val rank = viewHolder.layoutPosition
        chapterItem.onChapterClickAction.invoke(
            rank,
            chapterItem.categoryID,
            chapterItem.chapterID,
            chapterItem.chapterName,
            chapterItem.categoryName
        )
        VibratorUtils.vibrateIfPermitted()
    }
}
