/*
 * Hides the title container by sliding it up by the title bar's height, and shows it by sliding it
 * back to zero, reusing one animator for both. Each gesture toggles between the two states, and a
 * title that has just been shown hides itself again after a delay. release undoes all of this.
 */
package com.pribelor.business.live.utils

import android.animation.ObjectAnimator
import android.view.View
import base.common.utils.gesture.controller.GestureController

class RoomTitleAnimHelper(val gestureController: GestureController,
                          val titleContainer: View,
                          private val titleBar: View) {

    val autoDismissDelay = 2000L

    private val animDuration = 200L

    private val titleDismissAnimator by lazy {
        ObjectAnimator.ofFloat(
            titleContainer,
            "translationY",
            titleContainer.translationY,
            -titleBar.height.toFloat()
        ).apply {
            duration = animDuration
        }
    }

    val titleDismissRunnable by lazy {
        Runnable {
            // The animator's start and end values were fixed when it was built, so they are set
            // again here from the current offset and bar height.
            titleDismissAnimator.setFloatValues(
                titleContainer.translationY,
                -titleBar.height.toFloat()
            )
            titleDismissAnimator.start()
        }
    }

    val gestureListener = fun(): Boolean {
        // Drops any pending auto-hide so that it cannot fire after this manual toggle.
        titleContainer.removeCallbacks(titleDismissRunnable)
        val value = titleContainer.translationY
        // Any offset above fully hidden counts as shown, even partway through an animation: with a
        // 120 px bar, an offset of -60 hides to -120.
        if (value > -titleBar.height.toFloat()) { // 隐藏标题栏
            titleDismissAnimator.setFloatValues(value, -titleBar.height.toFloat())
            titleDismissAnimator.start()
        } else { // 展示标题栏
            titleDismissAnimator.setFloatValues(value, 0f)
            titleDismissAnimator.start()
            // The auto-hide fires 2200 ms after the tap, which is the 200 ms show animation plus
            // 2000 ms.
            titleContainer.postDelayed(
                titleDismissRunnable, autoDismissDelay + animDuration)
        }
        return true
    }

    fun release() {
        titleContainer.removeCallbacks(titleDismissRunnable)
        titleContainer.translationY = 0f // 恢复初始态，曝光标题栏
        titleDismissAnimator.cancel()
        gestureController.listeners.remove(gestureListener)
    }
}
