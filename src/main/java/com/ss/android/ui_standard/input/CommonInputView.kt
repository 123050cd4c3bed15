/*
 * Builds an input bar with a 200-character counter and a send button, inflating its layout into
 * itself. Text changes go to InputLengthWatcher, which sets sendEnabled and lastInputLength and
 * then calls updateIndicator and updateSendButton. The send button and the keyboard's send action
 * (through SendActionListener) both hand the current text to sendListener. Child views are reached
 * through findCachedView.
 */
package com.ss.android.ui_standard.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.getDrawableCompat
import ui.click.setOnClickBlock

class CommonInputView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Maps view ids to the children already found; only found views are stored, so a missing id is
     * searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Only updateSendButton reads this, so setting it changes nothing on screen until that method
     * runs.
     */
    var sendEnabled: Boolean = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.ui_standard_input_fragment_content_layout, this, true)
        findCachedView<GTextView>(R.id.indicatorMax)?.text = "/200"
        updateIndicator(0)
        findViewById<EditText?>(R.id.input).apply {

            // The watcher and listener keep this view so they can update its state and reach
            // sendListener.
            findCachedView<GEditText?>(R.id.input)?.apply {
                setOnEditorActionListener(SendActionListener(this, this@CommonInputView))
                addTextChangedListener(InputLengthWatcher(this, this@CommonInputView))
            }
        }

        findCachedView<ImageView>(R.id.sendBtn)?.setOnClickBlock {
            sendListener?.invoke(getCurrentInput())
        }
        updateSendButton()
    }
    fun updateSendButton(){
        val sendBtnView = findCachedView<ImageView>(R.id.sendBtn)
        if (sendBtnView != null) {
            sendBtnView.isEnabled = sendEnabled
            sendBtnView.setImageDrawable(
                getDrawableCompat(null, if (sendBtnView.isEnabled) {
                    R.drawable.ic_chat_send_enable
                } else {
                    R.drawable.ic_chat_send_disable_grey
                })
            )
        }
    }
    fun getCurrentInput(): String {
        return findCachedView<GEditText?>(R.id.input)?.text?.toString() ?: ""
    }

    fun setInputFocus(isFocus: Boolean) {
        if (isFocus) {
            val input = findCachedView<GEditText>(R.id.input)
            if (input != null) {
                input.isFocusable = true
                input.isFocusableInTouchMode = true
                input.requestFocus()
                val imageManager =
                    input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imageManager.showSoftInput(input, 0)
            }
        } else {
            val input = findCachedView<GEditText>(R.id.input)
            // Turning off focusability also stops a touch from focusing the field again until
            // setInputFocus(true) restores it.
            input?.isFocusable = false
            input?.isFocusableInTouchMode = false
            input?.clearFocus()
            val imageManager =
                input?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Hides the keyboard using the field's window token; if the field is not found,
            // nothing is hidden.
            imageManager?.hideSoftInputFromWindow(input?.windowToken, 0)
        }
    }

    fun <T : View?> findCachedView(viewId: Int): T? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        // The cast is unchecked, so a wrong T compiles and fails only where the result is used as
        // that type.
        return view as T?
    }

    fun updateIndicator(inputCount: Int) {
        findCachedView<GTextView>(R.id.indicatorCurrent)?.text =
            inputCount.toString()
        // Above the limit, for example at 201 characters, the count turns to the primary color; at
        // 200 or fewer it stays grey.
        val colorId = if (inputCount > 200) {
            com.renvenia.android.h.intelligence.R.color.ui_standard_color_primary_main
        } else {
            com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text6
        }
        findCachedView<GTextView>(R.id.indicatorCurrent)?.setTextColor(getResColor(colorId))
    }

    var sendListener: ((String) -> Unit)? = null

    /**
     * Length from the previous text change; InputLengthWatcher compares against it so the toast
     * appears only while the text grows past 200.
     */
    var lastInputLength: Int = 0

    companion object {
    }
}
