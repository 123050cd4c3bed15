/*
 * Installs a scroll-change listener on a ChildNestedScrollView that forwards every change to the
 * listener and signals scroll end through a coroutine timer. Each vertical change cancels the
 * pending timer and starts a new one, so onNestedScrollEnd fires once the view has been still long
 * enough.
 */
package com.ss.android.ui_standard.nested

import android.annotation.SuppressLint
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

@SuppressLint("ClickableViewAccessibility")
class ScrollEndHelper(
    private val scrollView: ChildNestedScrollView,
    private val coroutineScope: CoroutineScope,
    private val onScrollStateListener: NestedScrollListener,
) {
    private var scrollEndJob: Job? = null

    init {
        // Replaces any scroll-change listener already set on the view.
        scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY != oldScrollY) {
                    setUpJob()
                }
                onScrollStateListener.onScrollChange(
                    scrollView,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        )
    }

    /**
     * Stops a pending end callback; the next vertical scroll launches a new one.
     */
    fun cancelJob() {
        Logger.d(TAG, "cancelJob")
        scrollEndJob?.cancel()
    }

    // 滚动停止 300ms 后回调滚动结束
    private fun setUpJob() {
        Logger.d(TAG, "setUpJob")
        cancelJob()
        // If the scope is cancelled first, the end callback never runs.
        scrollEndJob = coroutineScope.launch {
            delay(300)
            onScrollStateListener.onNestedScrollEnd()
        }
    }

    companion object {
        private const val TAG = "ScrollEndHelper"
    }
}
