/*
 * Bridges a ChatInputView to a JSON event callback: sendKeyboardChange reports keyboard and
 * input-box heights in dp, and ensureInputViewInited binds the view's submit and text-change
 * callbacks once. pendingText is shared state; it is updated on every edit, cleared on submit and
 * handed back as the initial text whenever the input is bound.
 */
package com.pribelor.business.drabetia.jsb

import android.view.View
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.nullToEmpty
import com.ss.android.ui_standard.input.ChatInputView
import logging.Logger
import org.json.JSONObject

class DrabeTiaChatInputManager(
    @JvmField val chatInputView: ChatInputView,
    private val sendEvent: (JSONObject) -> Unit,
) {
    var pendingText: String = ""
    var isKeyboardListenerAdded: Boolean = false
    private var keyboardVisible: Boolean = false

    // 发送键盘/输入框状态变化事件
    fun sendKeyboardChange(status: Int, keyboardPx: Int) {
        // Uses the laid-out height when positive; before layout it is 0, so the view is measured
        // at its current width with unbounded height to get its natural height.
        val inputHeightPx = chatInputView.height.takeIf { it > 0 }
            ?: run {
                val widthSpec = View.MeasureSpec.makeMeasureSpec(chatInputView.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                chatInputView.measure(widthSpec, heightSpec)
                chatInputView.measuredHeight
            }

        val event = JSONObject().apply {
            put("keyboard_change", JSONObject().apply {
                put("status", status)
                // Pixels become dp rounded to nearest, e.g. 840 px at density 2.75 gives 305.45 +
                // 0.5 = 305.95, sent as 305.
                put(
                    "keyboard_height",
                    (keyboardPx / BaseApplication.appContext.resources.displayMetrics.density + 0.5f).toInt()
                )
                put(
                    "input_box_height",
                    (inputHeightPx / BaseApplication.appContext.resources.displayMetrics.density + 0.5f).toInt()
                )
            })
        }
        sendEvent(event)
    }

    // 确保输入视图已初始化,若未初始化则进行初始化
    fun ensureInputViewInited() {
        if (chatInputView.inputView != null) {
            //已初始化，不需要重复初始化了
            return
        }

        // The current pendingText is passed as initial text, so edits buffered before binding are
        // restored.
        chatInputView.bindInput(
            { text: String?, _: String?, _: String? ->
                // 文本提交回调
                Logger.d(TAG, "onSendClick text=" + text)
                val payload = JSONObject().apply {
                    put("text", nullToEmpty(text))
                }
                val event = JSONObject()
                event.put("input_view_text_submit", payload)
                sendEvent(event)
                // Clearing it makes a later rebind start empty.
                pendingText = ""
            },
            { newText: String ->
                // 输入文本变化回调
                pendingText = newText
            },
            pendingText
        )
    }

    companion object {
        private const val TAG = "DrabeTiaChatInputManager"
    }
}
