/*
 * Detects when scrolling on a NestedScrollView has ended by debouncing. At construction it
 * installs touch and scroll-change listeners that are built around this helper. restartJob
 * replaces any pending coroutine with one that waits 300 ms and then reports onScrollEnded, but
 * only if scrollEndPending is set. The flag is cleared after each completed wait, so one end is
 * reported once.
 */
package com.pribelor.business.solving.machine

import androidx.core.widget.NestedScrollView
import logging.Logger
import common.solving.machine.scroll.listener.ScrollChangeListener
import common.solving.machine.scroll.listener.ScrollStateListener
import common.solving.machine.scroll.listener.ScrollTouchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScrollEndHelper(
    private val scrollView: NestedScrollView,
    private val coroutineScope: CoroutineScope,
    private val onScrollStateListener: ScrollStateListener
) {
    /**
     * Holds the single pending wait; cancelling it before each launch keeps at most one timer
     * alive.
     */
    private var job: Job? = null

    private var scrollEndPending = false

    private var scrollY = 0

    init {
        scrollView.setOnTouchListener(ScrollTouchListener(this))

        scrollView.setOnScrollChangeListener(ScrollChangeListener(this))
    }

    /*
    * 复用一个job，当滑动改变的时候，重置等待时间
    * 如果一直没有scroll改变，则认为滑动结束*/
    fun restartJob() {
        Logger.d(TAG, "setUpJob")
        cancelJob()
        job = coroutineScope.launch {
            // A cancelled job stops inside delay, so only the last restart within 300 ms reaches
            // the check below.
            delay(300)
            if (scrollEndPending) {
                onScrollStateListener.onScrollEnded()
            }
            scrollEndPending = false
        }
    }

    private fun cancelJob() {
        Logger.d(TAG, "cancelJob")
        job?.cancel()
    }
    companion object {
        private const val TAG = "ScrollEndHelper"
    }
}
