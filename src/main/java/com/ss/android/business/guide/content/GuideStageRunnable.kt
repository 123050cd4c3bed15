/*
 * Runs one scheduled stage on its owner: it drops itself from the owner's pendingRunnables and
 * reports the stage to the listener. The first stage changes the range and toggles the buttons;
 * later stages report a result.
 */
package com.ss.android.business.guide.content

import kotlin.jvm.internal.Ref

class GuideStageRunnable(
    private val owner: NewUserSolnoNorStage,
    private val index: Int,
    private val stage: NewUserSolnoNorStage.CommonContentStage,
    private val runnable: Ref.ObjectRef<Runnable>
) : Runnable {

    override fun run() {
        owner.run {
            pendingRunnables.removeAll { it == runnable.element }
            if (index == 0) {
                listener?.onRangeChanged(stage.titleResId, stage.descResId)
                listener?.onToggled(stage.showButton, true)
            } else {
                listener?.onResultReported(stage.titleResId, stage.descResId, stage.showButton)
            }
            if (pendingRunnables.isEmpty()) {
                // The root view is released only once no stage is still pending.
                rootView = null
            }
        }
    }
}
