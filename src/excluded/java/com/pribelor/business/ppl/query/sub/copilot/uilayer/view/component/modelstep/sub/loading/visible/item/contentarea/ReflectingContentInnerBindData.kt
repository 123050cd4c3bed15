/*
 * Suspends while it shows a reflecting item's content area and steps its text through contentList.
 * The first entry is set instantly, each later one is animated, and every step is followed by a
 * 700 pause.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import kotlinx.coroutines.delay

internal suspend fun reflectingContentInnerBindData(
    holder: ReflectingContentViewHolder,
    data: CopilotLoadingItem.ReflectingItem,
) {
    holder.binding.root.show(
        useAnimation = true,
        duration = 100L
    )

    // With an empty list nothing is written, yet the 700 delay below still elapses.
    data.contentList.getOrNull(0)?.let {
        holder.binding.content.updateText(
            newText = it,
            withAnim = false
        )
    }
    delay(
        700L
    )
    data.contentList.drop(
        n = 1
    ).forEach {
        holder.binding.content.updateText(
            newText = it,
            withAnim = true
        )
        delay(
            700L
        )
    }
}
