/*
 * Thin view that hands keyboard selection, the current index and the user key handler to the
 * KeyboardController singleton, and passes its inputConnection to the inputMethod. keyboardSize
 * counts keyCodes; both keyCodes and keyboardMap start empty.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import app.lib.answer.input.formula.board.keys.KeyboardController
import app.lib.answer.input.formula.board.keys.KeyboardEntry
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout

class FormulaKeyboardView protected constructor() : FrameLayout(null) {

    var keyboardMap = emptyList<KeyboardEntry>()
        private set

    private var keyCodes = emptyList<Int>()

    var inputConnection: InputConnection? = null
        set(connection) {
            field = connection
            // inputMethod is lateinit, so it must be assigned before a connection is set, or
            // Kotlin throws on access.
            inputMethod.inputConnection = connection
        }

    /**
     * The handler lives in the controller singleton, so every reader of the controller sees the
     * same value.
     */
    var userKeyHandler: UserKeyHandler
        get() = KeyboardController.getInstance().userKeyHandler
        set(handler) = KeyboardController.getInstance().setUserKeyHandler(handler)

    val currentKeyboardIndex: Int
        get() = KeyboardController.getInstance().getKeyboardIndex()

    val keyboardSize: Int
        get() = keyCodes.size

    private lateinit var inputMethod: FormulaInputMethod

    fun selectKeyboard(index: Int) {
        KeyboardController.getInstance().selectKeyboard(index)
    }

}
