/*
 * Holds one frame's arguments so that animateGradient can be posted to a view.
 */
package com.bytedance.android.ehi.ui.view.utils

class GradientStepTask(
    val delegate: GTextStyleDelegate,
    val duration: Long,
    val step: Float,
    val onEnd: Runnable
) : Runnable {
    override fun run() {
        GTextStyleDelegate.animateGradient(delegate, duration, step, onEnd)
    }
}
