package com.ss.android.business.main.solrania

import android.view.View
import com.ss.android.business.tiangong.custom.SolraNiaMaterial

/**
 * 气泡淡入结束后播放倒计时
 */
class BubbleCloseRunnable(
    private val bubble: View,
    private val controller: SolraNiaController,
    private val material: SolraNiaMaterial
) : Runnable {

    override fun run() {
        // The controller may have been released during the 360 ms fade.
        if (controller.isReleased) return

        if (!controller.isPageVisible()) {
            controller.showCountDownBubble(bubble, material)
            return
        }

        // A null countDownController skips the countdown silently.
        controller.countDownController?.play(
            material,
            false,
            0L,
            SolraNiaCountDownController.InitialRollSource.POPUP_CLOSE
        )
    }
}
