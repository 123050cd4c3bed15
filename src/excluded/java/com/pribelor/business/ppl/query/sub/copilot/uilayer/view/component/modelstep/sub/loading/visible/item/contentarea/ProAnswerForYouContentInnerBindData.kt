/*
 * Suspends while it plays a ProAnswerForYou item: it shows the content area, starts the title's
 * gradual animation toward 0 over 10000, then steps the content text through contentList.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import kotlinx.coroutines.delay

internal suspend fun proAnswerForYouContentInnerBindData(
    holder: ProAnswerForYouContentViewHolder,
    newData: CopilotLoadingItem.ProAnswerForYouItem,
) {
    holder.binding.root.show(
        useAnimation = true,
        duration = 100L
    )
    holder.binding.title.delegate.setGradualEnabled(true)
    holder.binding.title.delegate.gradualAnim(
        duration = 10000L,
        next = 0f
    ) {}
    // The first entry appears without animation. With an empty list nothing is written, but the
    // 700 delay below still runs.
    newData.contentList.getOrNull(0)?.let {
        holder.binding.analysisContent.updateText(
            newText = it,
            withAnim = false
        )
    }
    delay(
        700L
    )
    // Each later entry animates in and is followed by another 700. For example, three entries add
    // up to 2100 of delays in total.
    newData.contentList.drop(
        n = 1
    ).forEach {
        holder.binding.analysisContent.updateText(
            newText = it,
            withAnim = true
        )
        delay(
            700L
        )
    }
}
