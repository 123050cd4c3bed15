/*
 * Shows one chat input view per parent: it reuses a view tagged "ChatInputView" or creates, binds
 * and adds a new one. A new view's send listener forwards to the caller's FloatChatCallback. Its
 * dismiss callback saves drafts in activityScenes. ShowInputRunnable reveals it after 200 ms.
 * Every call then sets the quotation, shows the keyboard and logs an event.
 */
package com.ss.android.ui_standard.input

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.edgetoedge.createActivityImeHeightResolver
import com.ss.android.common.utility.utils.JsonConvertUtils
import org.json.JSONObject

object FloatChatInputManager {

    /**
     * Unsent drafts keyed by activity hashCode; a new view for the same activity starts with the
     * saved draft.
     */
    val activityScenes = mutableMapOf<Int, String?>()
    var currentInputView: ChatInputView? = null


    @JvmStatic
    fun showFloatChatInput(
        activity: FragmentActivity?,
        parentView: ViewGroup?,
        text: String?,
        extraParams: JSONObject?,
        onSendClickListener: FloatChatCallback,
    ) {
        val safeActivity = activity ?: return
        val safeParentView = parentView ?: return

        val imeHeightResolver = safeActivity.createActivityImeHeightResolver()

        // A reused view keeps the listeners bound when it was created, so a later call's
        // onSendClickListener is not attached to it.
        val inputView = safeParentView.findViewWithTag<ChatInputView>("ChatInputView") ?: ChatInputView(safeActivity).also {
            it.tag = "ChatInputView"
            val sendListener: (String) -> Unit = { content ->
                onSendClickListener.onFloatChatSend(content)
            }
            // 关闭时按页面保存未发送的输入
            val dismissCallback: (String) -> Unit = { draft ->
                activityScenes[safeActivity.hashCode()] = draft
            }
            // Only the input text is forwarded, with null becoming an empty string; the lambda's
            // other two values are ignored.
            it.bindInput({ input, _, _ -> sendListener(input.orEmpty()) }, dismissCallback, activityScenes[safeActivity.hashCode()].orEmpty())
            safeParentView.addView(
            it,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.postDelayed(ShowInputRunnable(it, imeHeightResolver, safeActivity), 200)
        }

        this.currentInputView = inputView

        inputView.setQuotation(text)
        inputView.setKeyboardShown(true)

        CommonEventTracker.logEvent(
            logName = "exercise_chat",
            eventParams = JsonConvertUtils.jsonToMap(extraParams)
        )
    }

    /**
     * What the float input reports to its host: the sent text (and image path), or that it was
     * closed without sending.
     */
    interface FloatChatCallback {
        fun onFloatChatCancel()

        fun onFloatChatSend(inputText: String?, inputImagePath: String? = null)
    }
}
