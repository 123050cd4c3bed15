/*
 * Logs each focus change of the edit text and hides the keyboard through the input view whenever
 * focus is lost.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.view.View

import logging.AppLogger

class InputFocusListener(
    private val inputView: ElsaZoTutorInputView
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        AppLogger.log("edit text focus change: $hasFocus")
        if (!hasFocus) {
            inputView.dismissKeyboard()
        }
    }
}
