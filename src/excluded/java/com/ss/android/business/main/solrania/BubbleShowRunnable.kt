package com.ss.android.business.main.solrania

import android.os.SystemClock
import android.view.View
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import logging.Logger

/**
 * 显示倒计时气泡
 */
class BubbleShowRunnable(
    private val controller: SolraNiaController,
    private val bubble: View,
    private val material: SolraNiaMaterial,
    private val startTime: Long
) : Runnable {

    override fun run() {
        // A released controller ignores this delayed post.
        if (controller.isReleased) return

        // When the page is not visible, hand off to showCountDownBubble instead of animating now.
        if (!controller.isPageVisible()) {
            controller.showCountDownBubble(bubble, material)
            return
        }

        Logger.d(
            "HBChain.Controller",
            "[DEBUG] countdown hasPlayCountDownAnim ${controller.isHidden} postRun ts=${SystemClock.elapsedRealtime()} " +
                "wait=${SystemClock.elapsedRealtime() - startTime} activityId=${material.activityID} " +
                "resourceId=${material.id}"
        )

        // 已播放过倒计时动画时直接恢复显示
        if (controller.isHidden) {
            bubble.animate().alpha(1f).setDuration(360L).start()
            val countDownController = controller.countDownController
            if (countDownController != null) {
                // Recovery path: the countdown replays at once with RECOVERY as its source while
                // the bubble fades back in.
                countDownController.play(
                    material,
                    true,
                    null,
                    SolraNiaCountDownController.InitialRollSource.RECOVERY
                )
            }
        } else {
            // Set before the fade so that any later run takes the recovery branch above.
            controller.isHidden = true
            val countDownController = controller.countDownController
            if (countDownController != null) {
                // Roll values use POPUP_CLOSE, the same source BubbleCloseRunnable plays with
                // after the fade.
                val rollData = SolraNiaCountDownController.resolveInitialRoll(
                    material,
                    SolraNiaCountDownController.InitialRollSource.POPUP_CLOSE
                )
                countDownController.material = material
                countDownController.prepareRoll(
                    rollData.fromValue,
                    rollData.toValue,
                    null
                )
            }
            // Cancel first so only the new fade runs; a cancelled animator does not run its end
            // action.
            bubble.animate().cancel()
            bubble.animate()
                .alpha(1f)
                .setDuration(360L)
                .withEndAction(BubbleCloseRunnable(bubble, controller, material))
                .start()
        }
    }
}
