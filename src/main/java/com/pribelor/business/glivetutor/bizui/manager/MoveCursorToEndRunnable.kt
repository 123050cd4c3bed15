/*
 * Places the cursor after the last character of the manager's edit text and shows it; empty or
 * null text gives position 0.
 */
package com.pribelor.business.glivetutor.bizui.manager

/**
 * 移动光标到末尾任务包装器（延迟执行）
 */
class MoveCursorToEndRunnable(
    private val keyboardManager: KeyboardManager
) : Runnable {
    override fun run() {
        val length = keyboardManager.editText.text?.length ?: 0
        keyboardManager.editText.setSelection(length)
        keyboardManager.editText.isCursorVisible = true
    }
}
