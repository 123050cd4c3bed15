/*
 * Runs from the edit text's message queue, where KeyboardManager.showKeyboard posts it. It hands
 * its stored down time, coordinates and optional callback unchanged to a ShowKeyboardCallback,
 * which it starts through ExtensionUtils.runTask.
 */
package com.pribelor.business.glivetutor.bizui.manager

import com.ss.android.common.utility.extension.ExtensionUtils

/**
 * 显示键盘任务包装器（延迟执行）
 * 
 * 用于延迟显示键盘
 */
class ShowKeyboardRunnable(
    private val keyboardManager: KeyboardManager,
    private val eventTime: Long,
    private val viewWidth: Float,
    private val viewHeight: Float,
    private val callback: (() -> Unit)?
) : Runnable {
    override fun run() {
        ExtensionUtils.runTask(
            ShowKeyboardCallback(
                manager = keyboardManager,
                downTime = eventTime,
                x = viewWidth,
                y = viewHeight,
                onShown = callback
            ),
            null,
        )
    }
}
