/*
 * Runnable that renders a title as markdown into a row's title view. Its width comes from the
 * row's measured widths, so it only gives a useful width once layout has happened.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.edu.onetex.latex.TextSplitStyle
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class LatexRenderRunnable(val viewHolder: R2ThinkingUnitViewHolder, val title: String) : Runnable {

    override fun run() {
        viewHolder.binding.titleRender.let { render ->
            render.texWidth =
                viewHolder.binding.root.width - render.x - viewHolder.binding.endView.width - UIUtils.dip2Px(
                    BaseApplication.appContext, 1f
                ).toInt()
            render.slipStyle = TextSplitStyle.SPLIT_STYLE_CHAR

            render.bindContent(
                title,
                LatexComposeRender.ContentType.MARKDOWN,
                viewHolder.lifecycleOwner
            ) {}
        }
    }
}
