package com.zenlafen.xelement.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.LynxUIMethod
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.event.LynxCustomEvent

/**
 * The x-input element: a single-line EditText. Text typed by the user is reported to script as an
 * "input" event; text set by script through the value prop or setValue is not reported back.
 */
open class LynxUIInput(context: LynxContext, props: Any?) : LynxUI<EditText>(context, props) {
    // Set while script changes the text, so the watcher does not echo it as user input.
    private var settingText = false

    override fun createView(context: Context): EditText {
        val editText = EditText(context)
        editText.isSingleLine = true
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (settingText) return
                mContext.eventEmitter.sendCustomEvent(
                    LynxCustomEvent(
                        sign,
                        "input",
                        mapOf("value" to s.toString(), "cursor" to editText.selectionEnd),
                    ),
                )
            }
        })
        editText.setOnFocusChangeListener { _, hasFocus ->
            mContext.eventEmitter.sendCustomEvent(
                LynxCustomEvent(sign, if (hasFocus) "focus" else "blur", mapOf("value" to editText.text.toString())),
            )
        }
        return editText
    }

    private fun replaceText(text: String) {
        settingText = true
        try {
            view.setText(text)
            view.setSelection(view.text.length)
        } finally {
            settingText = false
        }
    }

    @LynxProp(name = "value")
    fun setValue(value: String?) {
        val text = value.orEmpty()
        // An equal value leaves the text and the cursor where the user put them.
        if (view.text.toString() != text) replaceText(text)
    }

    @LynxProp(name = "placeholder")
    fun setPlaceholder(placeholder: String?) {
        view.hint = placeholder
    }

    /**
     * A negative or missing length lifts the limit.
     */
    @LynxProp(name = "maxlength")
    fun setMaxLength(maxLength: Int) {
        view.filters = if (maxLength >= 0) arrayOf(InputFilter.LengthFilter(maxLength)) else arrayOf()
    }

    @LynxProp(name = "disabled")
    fun setDisabled(disabled: Boolean) {
        view.isEnabled = !disabled
    }

    /**
     * "number", "digit", "tel", "password" and "email" pick the keyboard; anything else is plain
     * text.
     */
    @LynxProp(name = "type")
    fun setType(type: String?) {
        view.inputType = when (type) {
            "number" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            "digit" -> InputType.TYPE_CLASS_NUMBER
            "tel" -> InputType.TYPE_CLASS_PHONE
            "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    @LynxUIMethod
    fun focus(params: ReadableMap?, callback: Callback?) {
        val focused = view.requestFocus()
        if (focused) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
        callback?.invoke(if (focused) CODE_SUCCESS else CODE_FAILED)
    }

    @LynxUIMethod
    fun blur(params: ReadableMap?, callback: Callback?) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
        callback?.invoke(CODE_SUCCESS)
    }

    @LynxUIMethod
    fun setValue(params: ReadableMap?, callback: Callback?) {
        replaceText(params?.getString("value").orEmpty())
        callback?.invoke(CODE_SUCCESS)
    }

    @LynxUIMethod
    fun getValue(params: ReadableMap?, callback: Callback?) {
        val result = JavaOnlyMap()
        result.putString("value", view.text.toString())
        result.putInt("selectionStart", view.selectionStart)
        result.putInt("selectionEnd", view.selectionEnd)
        callback?.invoke(CODE_SUCCESS, result)
    }

    /**
     * Positions are clamped to the text; a start past the end is moved to the end.
     */
    @LynxUIMethod
    fun setSelectionRange(params: ReadableMap?, callback: Callback?) {
        val length = view.text.length
        val end = (params?.takeIf { it.hasKey("selectionEnd") }?.getInt("selectionEnd") ?: length).coerceIn(0, length)
        val start = (params?.takeIf { it.hasKey("selectionStart") }?.getInt("selectionStart") ?: end).coerceIn(0, end)
        view.setSelection(start, end)
        callback?.invoke(CODE_SUCCESS)
    }
}
