/*
 * Builds preset question cards by inflating the item layout, finding its two text views by hand
 * and wrapping them in a binding. If either view is absent, creation fails with an exception
 * naming the first id not found. Every holder gets the same reduce callback and item width.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.quanotec.business.query.mainpage.uilayer.view.presetquestion.vh.PresetQuestionItemVH
import binding.GradientTitleBinding
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import viewbinding.ViewFinder
import ui.question.UiItem

class PresetQuestionAdapter(
    val reduce: (ViewAction) -> Unit,
    val itemWidth: Int
) : ListFeedAdapter<UiItem.SuggestQuestions.Question>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so no parent-based layout params are created; the holder sets
        // its own width afterwards.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.query_preset_question_item_layout, null, false)
        // Holds the id currently being looked up, so the exception below names whichever view was
        // missing first.
        var missingId = R.id.questionContent
        val questionContent = ViewFinder.findChildViewById(R.id.questionContent, view) as GTextView?
        if (questionContent != null) {
            missingId = R.id.questionIcon
            val questionIcon = ViewFinder.findChildViewById(R.id.questionIcon, view) as GTextView?
            if (questionIcon != null) {
                // The layout root must be a GradientConstraintLayout, or this cast throws.
                val itemBinding = GradientTitleBinding(
                    view as GradientConstraintLayout,
                    questionContent,
                    questionIcon
                )
                return PresetQuestionItemVH(itemBinding, reduce, itemWidth)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
