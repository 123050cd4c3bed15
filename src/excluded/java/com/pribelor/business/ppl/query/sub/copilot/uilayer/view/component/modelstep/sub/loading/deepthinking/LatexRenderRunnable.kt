/*
 * Fits a row's title renderer to the space beside its other views, then binds the title as
 * Markdown, split by character. The widths it reads are 0 until the views are laid out, so it only
 * yields a usable width after layout.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.bytedance.common.utility.UIUtils
import com.edu.onetex.latex.TextSplitStyle
import com.ss.android.common.utility.context.BaseApplication

class LatexRenderRunnable(
    private val holder: R2ThinkingUnitViewHolder,
    private val title: String,
) : Runnable {
    override fun run() {
        holder.binding.run {
            val layoutWidth = child.width
            val textX = titleRender.x
            // For example, a 300px row, a title at x 40, a 60px end view and 1dp of 3px leave
            // 197px.
            val canvasWidth = layoutWidth - textX - endView.width - UIUtils.dip2px(BaseApplication.instance, 1f).toInt()
            titleRender.texWidth = canvasWidth
            titleRender.slipStyle = TextSplitStyle.SPLIT_STYLE_CHAR
            titleRender.bindContent(
                title,
                LatexComposeRender.ContentType.MARKDOWN,
                holder.lifecycleOwner,
            ) {}
        }
    }
}
