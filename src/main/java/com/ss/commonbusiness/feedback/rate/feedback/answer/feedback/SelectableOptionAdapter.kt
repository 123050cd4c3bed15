package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of feedback options, each with its own selected flag.
 */
abstract class SelectableOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val items: List<AnswerItem>

    fun selectedCount(): Int = items.count { it.selected }

    /** The adapter's own list, refilled in place by its callers. */
    fun getAnswerData(): MutableList<AnswerItem> = items as MutableList<AnswerItem>
}
