package com.pribelor.business.concurrent_solving.result

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pribelor.common.business.chatinput.view.ChatInputView

/**
 * The result page's input panel: the chat input at the bottom of the page, which a touch outside
 * it dismisses.
 */
class CyroTorInputPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val chatInputView = ChatInputView(context).also { addView(it) }

    /** A gesture may be taken from the page's content only while the input is being edited over it. */
    fun isInterceptEnabled(hasContent: Boolean): Boolean = hasContent && chatInputView.binding.editText.hasFocus()

    /** Every touch of the page: one that starts outside the panel dismisses the input, unless the input keeps it. */
    fun dispatchOuterTouch(event: MotionEvent) {
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return
        val rect = Rect()
        val inside = getGlobalVisibleRect(rect) && rect.contains(event.rawX.toInt(), event.rawY.toInt())
        if (!inside && !chatInputView.consumesTouch(event)) {
            chatInputView.dismissFromHost()
        }
    }
}
