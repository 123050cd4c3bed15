/*
 * Binds the compliance notice row of the exercise list. It hides the row for a null item and
 * otherwise shows the SAT or ACT notice, chosen by the item's isSat flag.
 */
package com.pribelor.business.exercise.uilayer.view

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResString
import feed.holder.BaseViewHolder
import feed.list.FeedItem

class ExerciseBottomViewHolder(private val rootView: View) :
    BaseViewHolder<FeedItem>(rootView) {

    private val noticeText: TextView? = rootView.findViewById(R.id.complianceNotice)

    /**
     * Payloads are ignored, so every bind rewrites both visibility and text in full.
     */
    override fun bindWithPayloads(data: FeedItem?, payloads: List<Any>) {
        val bottomItem = data as ExerciseBottomItem?
        if (bottomItem == null) {
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
            noticeText?.text = getResString(
                if (bottomItem.isSat) R.string.exercise_bottom_text_sat
                else R.string.exercise_bottom_text_act
            )
        }
    }
}
