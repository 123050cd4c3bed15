package com.ss.android.business.main.solrania

import events.BubbleVisibilityEvent
import org.greenrobot.eventbus.EventBus
import logging.Logger

/**
 * One tick: recompute the value, roll the shown number toward it, and reschedule.
 */
class CountDownRefreshTask(private val controller: SolraNiaCountDownController) : Runnable {

    override fun run() {
        val material = controller.material ?: return
        Logger.d("HBChain.CountDown", "refreshCountDown material=${material.activityID}")
        val nextValue = SolraNiaCountDownController.computeCurrentValue(material)
        // At zero or below, this tick does not reschedule, so refreshing stops.
        if (nextValue <= 0) {
            EventBus.getDefault().post(BubbleVisibilityEvent(true))
            return
        }
        // Non-numeric text, such as empty text, is rebound instead of animated.
        val currentValue = controller.primary.text?.toString()?.toIntOrNull()
        if (currentValue == null) {
            controller.bind(material)
        } else if (currentValue != nextValue) {
            // Used as the step task's start delay. A jump of more than one waits 80ms; a single
            // step waits 60ms.
            val duration = if (kotlin.math.abs(currentValue - nextValue) > 1) 80L else 60L
            // The new generation makes any step task still queued stale.
            val generation = ++controller.playGeneration
            controller.container.post(
                CountDownStepTask(
                    generation,
                    controller,
                    currentValue,
                    nextValue,
                    duration
                )
            )
        }
        controller.scheduleRefresh(material)
    }
}
