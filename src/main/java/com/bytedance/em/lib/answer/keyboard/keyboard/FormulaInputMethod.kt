/*
 * Input method service that turns formula keyboard Key objects into edits on an InputConnection.
 * handleKey first offers code keys to handleKeyCode (back, delete, clear, enter, space and the
 * listed formula codes). Any other code key is replayed as a synthetic down/up pair through
 * onKeyDown/onKeyUp, and label keys commit their text. Outgoing sends pass through sendKeyCode or
 * commitKeyText, which log an analytics event first and then write to the connection from
 * getCurrentInputConnection. That method prefers the externally set inputConnection. The state
 * field gates handleKeyEvent, and resetState returns it to idle.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import app.analytics.event.log.report.Analytics
import app.lib.answer.input.formula.board.keys.Key
import app.lib.answer.input.formula.board.keys.KeyboardController
import android.inputmethodservice.InputMethodService
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputConnection

class FormulaInputMethod : InputMethodService() {

    /**
     * handleKeyCode checks membership with a linear scan of this list; codes outside it and
     * outside the special keys return false there.
     */
    companion object {
        // key codes of the formula keys that are sent straight to the input connection
        val allowedKeyCodes = listOf(
            1001, 1009,
            1002, 1003, 1004, 1005,
            1008, 1006, 1007, 1012,
            1013, 1014, 1018, 1019,
            1020, 1021, 1022, 1023,
            1025, 1028, 1029, 1024,
            1010, 1011, 1015, 1016,
            1017, 1030, 1031, 1032,
            1033, 1034, 1035, 1036,
            1037, 1038, 1039, 1040,
            1041, 1042, 1043, 1044,
            1045, 1046, 1047, 1048,
            1049, 1050, 1055, 1056,
            1060, 1061, 1062, 1051,
            1054, 1059, 1057, 1058,
            1052, 1053, 1074, 1077,
            1066, 1067, 1065, 1063,
            1064, 1069, 1068, 1073,
            1072, 1200, 1070, 1071,
            1075
        )
    }

    /**
     * STATE_BYPASS makes handleKeyEvent pass every event through; resetState puts the service back
     * in STATE_IDLE.
     */
    private var state = ImeState.STATE_IDLE

    private var skbContainer: SkbContainer? = null

    private var keyboardController: KeyboardController? = null

    /**
     * When non-null, this connection replaces the framework's current connection for every send.
     */
    var inputConnection: InputConnection? = null

    fun handleKey(key: Key?) {
        if (key == null) return
        val code = key.code

        // A code key that handleKeyCode accepts with shouldFire true returns here; only unaccepted
        // codes reach the synthetic KeyEvent path.
        if (key.isCodeKey) {
            if (handleKeyCode(code, true)) return
        }

        if (key.isMacro) {
            throw NullPointerException()
        } else if (key.isCodeKey) {
            // The synthetic pair has zero times, no repeat and no meta state, and is flagged as
            // coming from a soft keyboard; onKeyDown/onKeyUp intercept only shift+space, so other
            // codes reach the default InputMethodService handling.
            val e0 = KeyEvent(
                0, 0,
                KeyEvent.ACTION_DOWN,
                code,
                0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD
            )
            val e1 = KeyEvent(
                0, 0,
                KeyEvent.ACTION_UP,
                code,
                0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD
            )
            onKeyDown(code, e0)
            onKeyUp(code, e1)
        } else if (key.isLabel) {
            val text = key.label
            commitKeyText(text)
            // Returning to idle here passes false, so no empty commit follows the label text.
            resetState(false)
        }
    }

    override fun getCurrentInputConnection(): InputConnection? {
        if (inputConnection != null) return inputConnection
        return super.getCurrentInputConnection()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // shouldFire is true only for repeats, so a first shift+space down is consumed without
        // firing.
        if (handleKeyEvent(event, event.repeatCount != 0)) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (handleKeyEvent(event, true)) return true
        return super.onKeyUp(keyCode, event)
    }

    fun handleKeyEvent(event: KeyEvent, shouldFire: Boolean): Boolean {
        if (ImeState.STATE_BYPASS == state) return false

        // Only shift+space is intercepted; every other event returns false and goes to the
        // superclass.
        if (KeyEvent.KEYCODE_SPACE != event.keyCode || !event.isShiftPressed) {
            return false
        }
        // The event is still reported as handled when it does not fire, so the superclass never
        // sees it.
        if (!shouldFire) return true

        resetState(false)
        // Firing clears alt, shift and sym meta states; the !! requires a current connection.
        currentInputConnection!!.clearMetaKeyStates(
            KeyEvent.META_ALT_ON or KeyEvent.META_ALT_LEFT_ON or KeyEvent.META_ALT_RIGHT_ON
                    or KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON or KeyEvent.META_SHIFT_RIGHT_ON
                    or KeyEvent.META_SYM_ON
        )
        return true
    }

    fun handleKeyCode(keyCode: Int, shouldFire: Boolean): Boolean {
        // Back is consumed only when the input view is shown and the container handles it;
        // otherwise no later branch matches it and the result is false.
        return if (keyCode == KeyEvent.KEYCODE_BACK && isInputViewShown
            && skbContainer?.handleBack() == true
        ) true
        else if (keyCode == KeyEvent.KEYCODE_DEL) {
            // With shouldFire false each branch still reports the code as handled, without sending
            // anything.
            if (!shouldFire) return true
            sendKeyCode(keyCode)
            true
        } else if (keyCode == KeyEvent.KEYCODE_CLEAR) {
            if (!shouldFire) return true
            sendKeyCode(keyCode)
            true
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (!shouldFire) return true
            // Enter and space go out as characters through sendKeyChar rather than as key codes.
            sendKeyChar('\n')
            true
        } else if (keyCode == KeyEvent.KEYCODE_SPACE) {
            if (!shouldFire) return true
            sendKeyChar(' ')
            true
        } else if (allowedKeyCodes.contains(keyCode)) {
            if (!shouldFire) return true
            sendKeyCode(keyCode)
            true
        } else false
    }

    fun sendKeyCode(keyCode: Int) {
        val params = Bundle()
        params.putInt("key_code", keyCode)
        // The analytics event is logged before the connection check, so it is recorded even when
        // nothing is sent.
        Analytics.logEvent("formula_keyboard_click", params)

        val currentInputConnection = currentInputConnection ?: return
        // Only an ACTION_DOWN event is sent for the code.
        currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    }

    fun commitKeyText(text: String) {
        val params = Bundle()
        params.putString("key_text", text)
        Analytics.logEvent("formula_keyboard_click", params)

        val currentInputConnection = currentInputConnection ?: return
        // A newCursorPosition of 1 puts the cursor just after the committed text.
        currentInputConnection.commitText(text, 1)
    }

    fun resetState(shouldCommit: Boolean) {
        // Resetting while already idle does nothing; shouldCommit commits an empty string, which
        // also logs an analytics event.
        if (ImeState.STATE_IDLE == state) return

        state = ImeState.STATE_IDLE
        if (shouldCommit) {
            commitKeyText("")
        }
    }

}
