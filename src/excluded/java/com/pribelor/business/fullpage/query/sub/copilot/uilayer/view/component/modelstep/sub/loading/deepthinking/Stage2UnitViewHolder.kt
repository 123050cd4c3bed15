/*
 * Binds a Stage2Unit row. The connector line and the bottom gap appear only on rows before the
 * last, and the unit's text is rendered as markdown. Rendering needs the render view's measured
 * width, so binding retries every 100 ms until that width is nonzero.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.LatexRowBinding
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.setVisible
import feed.list.ListFeedAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Stage2UnitViewHolder(
    private val binding: LatexRowBinding,
    private val lifecycleOwner: LifecycleOwner
) : ListFeedAdapter.DiffViewHolder(binding.root) {
    private var currentUnit: Stage2Unit? = null
    
    /**
     * The same grey colour is applied both to the render and to its inner text view.
     */
    init {
        val textColor = getResColor(R.color.ui_standard_color_grey_text5)
        binding.contentRender.apply {
            textSize = 14f
            this.textColor = textColor
            fontName = "ehi_ui_roboto_regular"
            gTextView.setTextStyle(TextStyle.P1_regular)
            gTextView.setTextColor(textColor)
        }
    }
    
    /**
     * Items that are not Stage2Unit are ignored and leave the row unchanged.
     */
    override fun bind(data: ListFeedAdapter.DiffItem) {
        if (data is Stage2Unit) {
            // 显隐 + 底部间距调整
            binding.verticalLine.setVisible(data.index != data.totalSize-1)
            // The last row, e.g. index 4 of totalSize 5, gets margin 0 and a hidden line. Every
            // other row gets 12dp converted to pixels.
            val bottomMargin = if( data.index == data.totalSize-1 ) {
                0
            } else {
                UIUtils.dip2Px(BaseApplication.getInst(), 12f).toInt()
            }
            
            val layoutParams = binding.contentRender.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.bottomMargin = bottomMargin
            // Reassigning layoutParams makes the changed margin take effect.
            binding.contentRender.layoutParams = layoutParams
            
            bindText(data.data)
            
            // A pending retry reads currentUnit when it fires, so the latest bound unit's text
            // wins.
            currentUnit = data
        }
    }
    
    private fun bindText(text: String?) {
        text ?: return
        val width = binding.contentRender.width
        // Width is 0 before layout. Each retry re-reads currentUnit, and null text ends the loop.
        // Retries run in lifecycleScope, so they stop when the lifecycle is destroyed.
        if (width == 0) {
            lifecycleOwner.lifecycleScope.launch {
                delay(100)
                bindText(currentUnit?.data)
            }
        } else {
            // The completion callback passed to bindContent does nothing.
            binding.contentRender.texWidth = width
            binding.contentRender.bindContent(
                text,
                LatexComposeRender.ContentType.MARKDOWN,
                lifecycleOwner
            ) {
            }
        }
    }
}
