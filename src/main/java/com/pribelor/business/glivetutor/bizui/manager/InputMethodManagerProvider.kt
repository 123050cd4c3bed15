/*
 * Looks up the InputMethodManager from the context of the keyboard manager's edit text on every
 * call; as? yields null if the service is missing or of another type.
 */
package com.pribelor.business.glivetutor.bizui.manager

import android.content.Context
import android.view.inputmethod.InputMethodManager

internal class InputMethodManagerProvider(private val manager: KeyboardManager) :
    Function0<InputMethodManager?> {
    override fun invoke(): InputMethodManager? {
        return manager.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }
}
