/*
 * Hosts the lesson input Compose content inside a classic Android view, so view-based code can
 * drive it. Callers set a Compose state flag to ask for the keyboard, and each change recomposes
 * Content with the new value. Sent text goes out through onSend.
 */
package com.pribelor.business.lesson.player

import android.annotation.SuppressLint
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.AbstractComposeView

@SuppressLint("ViewConstructor")
class LessonInputOverlayView(
    context: Context,
    private val config: LessonInputConfig
) : AbstractComposeView(context) {
    private val focusRequester = FocusRequester()
    /**
     * Compose state, so each assignment made by the methods below recomposes Content.
     */
    private var requestKeyboard: Boolean by mutableStateOf(false)
    var onSend: ((String) -> Unit)? = null

    @Composable
    override fun Content() {
        // The wrapping lambda reads onSend only when text is sent, so a handler set after the
        // first composition is still used. While onSend is null, sent text is dropped.
        LessonInputContent(
            config = config,
            focusRequester = focusRequester,
            requestKeyboard = requestKeyboard,
            onSend = { text ->
                onSend?.invoke(text)
            }
        )
    }

    fun showKeyboard() {
        requestKeyboard = true
    }

    /**
     * Resets only the flag and leaves any open keyboard as it is, unlike hideKeyboard.
     */
    fun clearRequestKeyboard() {
        requestKeyboard = false
    }

    /**
     * Clears the flag first so Content no longer receives a keyboard request. It then asks the
     * input method service to hide the keyboard for this view's window.
     */
    fun hideKeyboard() {
        requestKeyboard = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    companion object InputTextChecker {
        /**
         * Blank text counts as empty: null and "  " give false, while " a " gives true.
         */
        fun hasText(value: String?): Boolean = value.orEmpty().trim().isNotEmpty()
    }
}
