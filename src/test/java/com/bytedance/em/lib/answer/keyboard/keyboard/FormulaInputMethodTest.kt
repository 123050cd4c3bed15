package com.bytedance.em.lib.answer.keyboard.keyboard

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.lib.answer.input.formula.board.keys.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormulaInputMethodTest {

    private val editText = EditText(RuntimeEnvironment.getApplication())
    private val ime = Robolectric.buildService(FormulaInputMethod::class.java).create().get().also {
        it.inputConnection = editText.onCreateInputConnection(EditorInfo())
    }

    @Test
    fun typedKeysBuildTheFormulaText() {
        listOf("x", "+", "1", "=", "y").forEach { ime.handleKey(Key(0, it, false)) }
        ime.handleKey(Key(KeyEvent.KEYCODE_SPACE, null, false))
        ime.handleKey(null)

        assertEquals("x+1=y ", editText.text.toString())
    }

    @Test
    fun keyCodesAreClaimedOnlyWhenKnown() {
        assertTrue(ime.handleKeyCode(KeyEvent.KEYCODE_DEL, false))
        assertTrue(ime.handleKeyCode(1075, false))
        assertFalse(ime.handleKeyCode(999, true))
        assertFalse(ime.handleKeyCode(KeyEvent.KEYCODE_BACK, true))
    }

    @Test
    fun unclaimedCodeKeysFallThroughToDefaultHandling() {
        ime.handleKey(Key(KeyEvent.KEYCODE_A, null, false))

        assertEquals("", editText.text.toString())
    }
}
