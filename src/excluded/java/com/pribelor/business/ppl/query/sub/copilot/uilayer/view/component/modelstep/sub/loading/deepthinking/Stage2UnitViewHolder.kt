/*
 * A list row that renders one stage's markdown text through a LaTeX-capable render, with a
 * vertical connector line and a bottom margin that both drop away on the last stage. bind takes a
 * StageItem, passes its content to checkBindContent and stores the item in lastItem.
 * checkBindContent binds only once the render has a width, setting the TeX width first. Until then
 * it retries every 100 ms on the lifecycle scope with lastItem's content, so a later bind replaces
 * the text a pending retry will use.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.setVisible

import app.ui.binding2.LatexRenderBinding
import feed.list.ListFeedAdapter

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Stage2UnitViewHolder(
    private val binding: LatexRenderBinding,
    private val lifecycleOwner: LifecycleOwner,
) : ListFeedAdapter.DiffViewHolder(binding.root) {

    private var lastItem: StageItem? = null

    init {
        // The same grey goes to both the render and its gTextView so the two text paths match.
        val color = getColor(R.color.ui_standard_color_grey_text5)
        binding.latexRender.setTextSize(14f)
        binding.latexRender.setTextColor(color)
        binding.latexRender.setFontName("ehi_ui_roboto_regular")

        binding.latexRender.gTextView.setTextStyle(TextStyle.P1_regular)
        binding.latexRender.gTextView.setTextColor(color)
    }

    override fun bind(data: ListFeedAdapter.DiffItem) {
        (data as? StageItem)?.let { item ->
            binding.verticalLine.setVisible(item.index != item.total - 1)
            binding.latexRender.layoutParams =
                (binding.latexRender.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // For index 2 of total 3 the item is last, so the margin is 0 and the line is
                    // hidden; index 0 gets 12 dp.
                    bottomMargin = if (item.index == item.total - 1) {
                        0
                    } else {
                        UIUtils.dip2Px(BaseApplication.getInst(), 12f).toInt()
                    }
                }
            checkBindContent(item.content)
            // This is set after checkBindContent, but a retry reads it only after its 100 ms
            // delay, by which time it holds this item.
            lastItem = item
        }
    }

    fun checkBindContent(content: String?) {
        // A null content, including a retry with no lastItem, stops here and ends the retry loop.
        content ?: return

        if (binding.latexRender.width == 0) {
            // Not laid out yet: retry with the latest item once the view may have a width.
            lifecycleOwner.lifecycleScope.launch {
                delay(100)
                checkBindContent(lastItem?.content)
            }
            return
        }
        binding.latexRender.setTexWidth(binding.latexRender.width)
        binding.latexRender.bindContent(
            content,
            LatexComposeRender.ContentType.MARKDOWN,
            lifecycleOwner,
            {}
        )
    }

}
