/*
 * Click handler that expands or collapses a solution row. It reads model.isExpanded first. When
 * collapsed, it shows the LaTeX content and sets the arrow to chat_answer_next_up; when expanded,
 * it sets the content to GONE and the arrow to chat_answer_next_down. It then flips the flag, so
 * the stored state matches what is shown.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.widget.ImageView

import com.edu.ev.latex.android.LaTeXtView

import app.solving.resources.main.R
import app.business.solving.chat.legacy.item.holder.ChatAnswerDetailSolutionViewHolder

class ChatAnswerDetailSolutionToggleClick(
  private val holder: ChatAnswerDetailSolutionViewHolder,
  private val model: ChatAnswerDetailSolutionViewItem
) : Function1<View, Unit> {
  override fun invoke(p1: View) {
    if (!model.isExpanded) {
      (holder.itemView.findViewById(R.id.chat_answer_detail_solution_item_text_content) as LaTeXtView).visibility =
        View.VISIBLE
      (holder.itemView.findViewById(R.id.iv_chat_answer_detail_solution_item_next) as ImageView).background =
        holder.context.getDrawable(R.drawable.chat_answer_next_up)
    } else {
      (holder.itemView.findViewById(R.id.chat_answer_detail_solution_item_text_content) as LaTeXtView).visibility =
        View.GONE
      (holder.itemView.findViewById(R.id.iv_chat_answer_detail_solution_item_next) as ImageView).background =
        holder.context.getDrawable(R.drawable.chat_answer_next_down)
    }
    // The flip comes after the branch because the branch acts on the old value; flipping first
    // would leave the views showing the opposite of the stored state.
    model.isExpanded = !model.isExpanded
  }
}
