/*
 * An EditText that turns off keyboard suggestions once inflated. A NullPointerException thrown
 * while drawing is logged instead of being let through.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import logging.Logger

class EmailFixEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: NullPointerException) {
            // Log NullPointerExceptions thrown while drawing instead of crashing
            Logger.e("EmailEditText", "onDraw crash: $e")
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // ORing the flag in keeps whatever input type the XML already set, such as an email
        // variant.
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    companion object
}
