/*
 * Content area for ProAnswerForYou items, showing the item's content lines one by one. Each bind
 * shows the root and turns on the content area's animated gradient. It then feeds the lines to
 * analysisContent with a 700 ms pause after each one. Because the function suspends, the calling
 * coroutine is held for about 700 ms times the number of lines.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import databinding.ProAnswerForYouContentBinding
import kotlinx.coroutines.delay

internal class ProAnswerForYouContentViewHolder(private val container: FrameLayout) :
    VisibleLoadingItemView() {

    private val binding =
        ProAnswerForYouContentBinding.inflate(LayoutInflater.from(container.context), container, false)

    override val layout: FadeInOutConstraintLayout
        get() = binding.root

    override suspend fun innerBindData(newData: CopilotLoadingItem) {
        // The cast throws ClassCastException if this holder is bound with any other subtype.
        val newData = newData as CopilotLoadingItem.ProAnswerForYou
        binding.root.show(true, 100L)
        binding.contentArea.apply {
            delegate.setGradientEnabled(true)
            delegate.animateGradient(10000L) {}
        }
        // The first line is passed false as the second argument, and every later line is passed
        // true.
        newData.contentList.getOrNull(0)?.let { first ->
            binding.analysisContent.showText(first, false)
        }
        val gap = 700L
        // This wait runs even when contentList is empty. With three lines, the lines appear at 0,
        // 700 and 1400 ms and the bind returns at 2100 ms.
        delay(gap)
        newData.contentList.drop(1).forEach { next ->
            binding.analysisContent.showText(next, true)
            delay(gap)
        }
    }
}
