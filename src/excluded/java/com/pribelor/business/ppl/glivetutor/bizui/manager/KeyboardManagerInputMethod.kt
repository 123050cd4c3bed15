/*
 * Looks up the InputMethodManager from the KeyboardManager's editText context, and returns null
 * when the service isn't one.
 */
package com.pribelor.business.ppl.glivetutor.bizui.manager

import android.content.Context
import android.view.inputmethod.InputMethodManager

internal class KeyboardManagerInputMethod(manager: KeyboardManager) : () -> InputMethodManager? {

    private val manager: KeyboardManager = manager

    override fun invoke(): InputMethodManager? {
        return (manager.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
    }
}
