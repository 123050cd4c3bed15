/*
 * Renders a solution item's formula text into its list row: load looks up the row's LaTeX text
 * view and passes it, together with the item's content and question id and a width limit, to
 * LatexRenderer.render. Whatever that suspending call yields is returned unchanged.
 */
package com.pribelor.business.solving.chat.legacy.item

import com.bytedance.common.utility.UIUtils
import com.edu.ev.latex.android.LaTeXtView
import com.ss.android.common.utility.context.BaseApplication

import app.solving.resources.main.R
import app.business.solving.chat.legacy.item.holder.ChatAnswerDetailSolutionViewHolder
import app.latex.render.util.LatexRenderer

internal class ChatAnswerDetailSolutionLatexLoader(
    private val item: ChatAnswerDetailSolutionViewItem,
    private val holder: ChatAnswerDetailSolutionViewHolder,
    private val model: ChatAnswerDetailSolutionViewItem
) {

    /**
     * 渲染获取结果
     */
    suspend fun load(): Any? {
        // The view is looked up on each call, so load must run after the holder is bound to an
        // inflated chat_answer_detail_solution_item layout.
        val targetView =
            holder.itemView.findViewById<LaTeXtView>(R.id.chat_answer_detail_solution_item_text_content)
        // 渲染
        return LatexRenderer.render(
            latexTextView = targetView,
            content = item.content,
            questionId = item.questionId,
            maxWidth = (UIUtils.getScreenWidth(BaseApplication.Companion.getApplication()) -
                    BaseApplication.Companion.getApplication().getResources().getDimension(R.dimen.ui_standard_common_111)).toInt()
        )
    }
}
