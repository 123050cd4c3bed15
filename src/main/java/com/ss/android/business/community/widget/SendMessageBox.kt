/*
 * A card holding a text input, a send button and a surrounding layout, all found by id after
 * inflation. An availability flag drives the enabled state of the card and those three views
 * through updateEnabledState. setAvailable skips that update while the input holds text, and
 * clearInput applies it once the text is cleared. The input's length-limit listener enables the
 * button only for non-blank text under the limit.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.ss.android.ui_standard.card.LCardView

import com.renvenia.android.h.intelligence.R
import infra.platform.ui.input.KeyboardUtils
import com.ss.android.common.utility.ext.setClickListener
import logging.Logger as LoggerHolder

class SendMessageBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LCardView(context, attrs, defStyleAttr) {

    /**
     * These stay null until onFinishInflate, so earlier calls on this class do nothing.
     */
    var send_input: LimitLengthEditText? = null
    var send_botton: View? = null
    var send_layout: LinearLayout? = null

    private var available = true

    fun setAvailable(available: Boolean) {
        // The flag is stored before the early return so clearInput can apply it later.
        this.available = available
        send_input?.let {
            // A null text counts as empty.
            if (it.text?.isNotEmpty() ?: false) {
                LoggerHolder.logger.w("SendMessageBox", "not change available while have input content")
                return
            }
        }
        updateEnabledState()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        send_input = findViewById(R.id.send_input)
        send_botton = findViewById(R.id.send_botton)
        send_layout = findViewById(R.id.send_layout)

        (send_input as? LimitLengthEditText)?.let { inputText ->
            inputText.textChangeListener = { reachLimit ->
                send_botton?.isEnabled = !reachLimit && !inputText.isTextBlank()
            }
        }

    }

    fun setSendButtonListener(block:(View) -> Unit) {
        // Does nothing if called before inflation.
        send_botton?.setClickListener(block)
    }

    fun setText(text: Editable?) {
        send_input?.text = text
    }

    fun getText(): Editable? = send_input?.text

    fun clearInput() {
        send_input?.setText("")
        // Re-applies an unavailable state that setAvailable may have skipped while text was
        // present.
        if (!available) {
            updateEnabledState()
        }
    }

    fun dismissInput() {
        send_input?.apply {
            clearFocus()
            KeyboardUtils.hideSoftInput(this@SendMessageBox.context)
        }
    }

    fun updateEnabledState() {
        this.isEnabled = available
        send_layout?.let {
            it.isEnabled = available
        }
        send_botton?.let {
            it.isEnabled = available
        }
        send_input?.let {
            it.isEnabled = available
        }
        if (!available) {
            // Removes the card shadow while unavailable.
            this.setShadowAlpha(0)
        }
    }

    fun setLayoutSize(width: Int, height: Int) {
        send_layout?.layoutParams?.width = width
        send_layout?.layoutParams?.height = height
        // Reassigning the same params makes the view request a new layout, so the size takes
        // effect.
        send_layout?.layoutParams = send_layout?.layoutParams
    }

    fun configureInput() {
        (send_botton?.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
        (send_input?.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
        send_input?.gravity = Gravity.CENTER_VERTICAL
        // TYPE_NULL together with the null key listener below stops keyboard and key input,
        // turning the field into a one-line display.
        send_input?.inputType = InputType.TYPE_NULL
        send_input?.ellipsize = TextUtils.TruncateAt.valueOf("END")
        send_input?.maxLines = 1
        send_input?.keyListener = null
        send_input?.touchable = false
    }

    fun getInputContent(): String {
        // A missing input yields the string "null".
        return send_input?.text.toString()
    }

    fun requestInputFocus() {
        send_input?.apply {
            requestFocus()
            KeyboardUtils.showSoftInput(this@SendMessageBox.context)
        }
    }

}
