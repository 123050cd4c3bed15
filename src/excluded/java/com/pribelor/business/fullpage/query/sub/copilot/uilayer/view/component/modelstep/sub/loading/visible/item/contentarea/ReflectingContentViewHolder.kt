/*
 * Content area for Reflecting items. Each bind shows the root, then steps through contentList in
 * the content view one line at a time with 700 ms between lines, suspending the caller until the
 * last pause ends.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import databinding.ReflectingContentBinding
import kotlinx.coroutines.delay

internal class ReflectingContentViewHolder(private val container: FrameLayout) :
    VisibleLoadingItemView() {

    private val binding =
        ReflectingContentBinding.inflate(LayoutInflater.from(container.context), container, false)

    override val layout: FadeInOutConstraintLayout
        get() = binding.root

    override suspend fun innerBindData(newData: CopilotLoadingItem) {
        // The cast throws ClassCastException if another subtype reaches this holder.
        val data = newData as CopilotLoadingItem.Reflecting
        binding.root.show(true, 100L)
        // Only the first line is shown with false, and each later line is shown with true.
        data.contentList.getOrNull(0)?.let { first ->
            binding.content.showText(first, false)
        }
        // With two lines, the second appears at 700 ms and the bind returns at 1400 ms. An empty
        // list still waits 700 ms.
        val gap = 700L
        delay(gap)
        data.contentList.drop(1).forEach { next ->
            binding.content.showText(next, true)
            delay(gap)
        }
    }
}
