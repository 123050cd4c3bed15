/*
 * Decides from the holder's current stage-3 state whether finishing should go ahead. Full style
 * finishes while the first flag is false. Close style and a null state never finish. Half style
 * also looks at the scroll position.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder.Style
import logging.Logger

internal class DeepThinkingLoadingStage3FinishCheck(
    private val holder: DeepThinkingLoadingStage3ViewHolder,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val currentState = holder.currentState
        return if (currentState != null) {
            when (currentState.stage3.style) {
                Style.full -> {
                    !currentState.stage3.flags.first
                }

                Style.half -> {
                    // Finishing is refused only when the first flag is set, the content cannot
                    // scroll further down and the user has scrolled. For example, flag true, at
                    // the bottom and userScrolled true gives false.
                    val shouldDoFinish =
                        !(currentState.stage3.flags.first && !holder.contentArea.contentLayout.canScrollVertically(
                            1
                        ) && holder.userScrolled)

                    // 不应该finish则关闭
                    if (!shouldDoFinish) {
                        Logger.dOnlyDebug(
                            "DeepThinkingLoadingStage3ViewHolder",
                            "post close when half",
                            true
                        )

                        // On refusal it posts the close for one second later and the finish for
                        // the next frame, so both still run even though false is returned.
                        holder.contentArea.contentLayout.postDelayed(
                            holder.closeRunnable,
                            1000L
                        )

                        holder.contentArea.contentLayout.post(holder.finishRunnable)
                    }

                    shouldDoFinish
                }

                Style.close -> {
                    false
                }
            }
        } else {
            false
        }
    }
}
