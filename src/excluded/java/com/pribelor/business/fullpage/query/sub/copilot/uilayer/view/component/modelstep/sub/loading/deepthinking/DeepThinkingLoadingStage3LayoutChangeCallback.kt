/*
 * Only for half style, re-checks the content heights after a layout change and smoothly scrolls to
 * the bottom when the content overflows. The check is posted so it reads the heights after layout.
 * The last heights are stored on the holder, so only a real size change cancels the running
 * scroll.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder.Style

internal class DeepThinkingLoadingStage3LayoutChangeCallback(
    private val holder: DeepThinkingLoadingStage3ViewHolder,
) : Function0<Unit> {
    override fun invoke() {
        val currentState = holder.currentState
        if (currentState != null) {
            when (currentState.stage3.style) {
                Style.half -> {
                    holder.contentArea.contentLayout.post post@{
                        val childHeight = holder.contentArea.contentLayout.childHeight
                        val height = holder.contentArea.contentLayout.height

                        // 滚动到底部
                        if (childHeight != holder.lastChildHeight || height != holder.lastHeight) {
                            holder.contentArea.contentLayout.cancelScrollAnimation()
                            // For example, a 300 px child with maxHeight 200 and toHeight 200
                            // scrolls to the bottom; with toHeight 150 it does not.
                            if (childHeight > holder.contentArea.contentLayout.maxHeight && holder.contentArea.contentLayout.toHeight >= holder.contentArea.contentLayout.maxHeight) {
                                holder.contentArea.contentLayout.smoothScrollToBottom()
                            }
                        }

                        // Heights are saved even when unchanged, so the next pass compares against
                        // this one.
                        holder.lastChildHeight = childHeight
                        holder.lastHeight = height
                    }
                }

                else -> {}
            }
        }
    }
}
