/*
 * Compound view that holds a formula keyboard panel and two cursor-move buttons, and drives an
 * AnswerInputView that is attached later through bindInputView. Init inflates the layout, links
 * the switch bar to the keyboard view, disables both move buttons and hands the status button to
 * StatusClickListener. bindInputView gives the keyboard the input connection created by the view,
 * adds repeat-on-hold touch handling to the move buttons, registers the cursor boundary callback
 * and opens the panel. The panel's visibility is the only record of whether the keyboard is
 * showing.
 */
package com.ss.android.business.flutter.solution.chat.edit

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.keyboard.FormulaKeyboardView
import com.bytedance.em.lib.answer.keyboard.switchtab.SwitchBar

import app.lib.answer.keyboard.widget.input.touch.RepeatTouchHandler
import app.shared.core.ui.updateCompoundDrawables
import app.shared.core.business.flutter.DrawableRes
import app.shared.core.business.flutter.IdRes
import app.shared.core.business.flutter.LayoutRes
import app.shared.core.business.flutter.solution.chat.edit.CursorBoundaryCallback
import app.shared.core.business.flutter.solution.chat.edit.NextMoveListener
import app.shared.core.business.flutter.solution.chat.edit.PreMoveListener
import app.shared.core.business.flutter.solution.chat.edit.StatusClickListener
import app.shared.core.business.flutter.solution.chat.edit.UserKeyHandler

class FormulaInputKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * toggleKeyboard calls this with the visibility after the change. It defaults to a no-op
     * lambda, so toggling works before anyone sets it.
     */
    var inputKeyboardStatusChange: (Boolean) -> Unit = {}
    /**
     * The value is read from the panel's visibility on every access, and the setter discards what
     * is assigned, so assigning to it changes nothing.
     */
    var keyboardIsShowIng: Boolean
        get() = findViewById<LinearLayout>(IdRes.ll_keyboard).visibility == View.VISIBLE
        set(value) {}
    var answerInputView: AnswerInputView? = null

    /**
     * Both move buttons share this handler, so pressing one replaces the action armed by the
     * other.
     */
    val repeatHandler = RepeatTouchHandler()

    init {
        LayoutInflater.from(context)
            .inflate(LayoutRes.flutter_chat_edit_formula_input_keyboard, this)

        val switchBar: SwitchBar = findViewById(IdRes.switch_bar)
        val formulaKeyboardView: FormulaKeyboardView =
            findViewById(IdRes.keyboard_view)
        switchBar.setFormulaKeyboardView(formulaKeyboardView)
        // 默认先置灰
        findViewById<ImageView>(IdRes.iv_move_pre).isEnabled = false
        findViewById<ImageView>(IdRes.iv_move_next).isEnabled = false
        findViewById<TextView>(IdRes.iv_formula_keyboard_status).setOnClickListener(
            StatusClickListener(this)
        )

    }

    /**
     * Returns whether the panel was visible before the call. For an already hidden panel it
     * returns false, yet it still resets the icon, makes the input view non-editable and disables
     * both move buttons.
     */
    fun hideKeyboard(): Boolean {
        val ret = keyboardIsShowIng
        findViewById<LinearLayout>(IdRes.ll_keyboard).visibility = View.GONE
        findViewById<TextView>(IdRes.iv_formula_keyboard_status).updateCompoundDrawables(
            DrawableRes.formula_input_keyboard_open,
        )
        answerInputView?.setEditable(false)
        findViewById<ImageView>(IdRes.iv_move_pre).isEnabled = false
        findViewById<ImageView>(IdRes.iv_move_next).isEnabled = false
        return ret
    }

    /**
     * Unlike hideKeyboard, this leaves the input view's editability and the move buttons as they
     * are.
     */
    fun showKeyboard() {
        findViewById<TextView>(IdRes.iv_formula_keyboard_status).updateCompoundDrawables(
            DrawableRes.formula_input_keyboard_close,
        )
        findViewById<LinearLayout>(IdRes.ll_keyboard).visibility = View.VISIBLE
    }

    fun toggleKeyboard() {
        if (!keyboardIsShowIng) {
            showKeyboard()

        } else {
            hideKeyboard()
        }

        // Reports the state read after the switch, so listeners get true right after showing and
        // false after hiding.
        inputKeyboardStatusChange.invoke(keyboardIsShowIng)
    }

    fun bindInputView(inputView: AnswerInputView) {
        val ic = inputView.onCreateInputConnection(null)
        findViewById<FormulaKeyboardView>(IdRes.keyboard_view)
            .inputConnection = ic

        findViewById<FormulaKeyboardView>(IdRes.keyboard_view)
            .setUserKeyHandler(UserKeyHandler())

        answerInputView = inputView

        findViewById<SwitchBar>(IdRes.switch_bar)
            .setAnswerInputView(inputView)
        findViewById<ImageView>(IdRes.iv_move_pre).isEnabled = false
        findViewById<ImageView>(IdRes.iv_move_next).isEnabled = false

        setRepeatTouchListener(findViewById(IdRes.iv_move_pre), PreMoveListener(inputView))
        setRepeatTouchListener(findViewById(IdRes.iv_move_next), NextMoveListener(inputView))
        inputView.setOnCursorHitBoundaryCallback(CursorBoundaryCallback(this))

        showKeyboard()
    }

    // ACTION_DOWN arms the repeat handler; ACTION_UP runs the action once after a tap and stops it
    @SuppressLint("ClickableViewAccessibility")
    fun setRepeatTouchListener(view: View, runnable: () -> Unit) {
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    repeatHandler.apply {
                        action = runnable
                        stopped = false
                        // The first repeat is scheduled 500 ms after the press. repeatCount is
                        // reset to 0, so a release before then counts as a tap.
                        postAtTime(this, SystemClock.uptimeMillis() + 500)
                        repeatCount = 0
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // Release runs the action only when nothing repeated, so a quick tap still
                    // moves exactly once and a long hold stops where it was let go.
                    if (repeatHandler.repeatCount == 0) {
                        runnable.invoke()
                    }
                    repeatHandler.clean()
                }

                MotionEvent.ACTION_CANCEL -> {
                    repeatHandler.clean()
                }
            }
            // Returning true consumes every event, including moves, so the view's own click
            // handling never sees the gesture.
            true
        }
    }

}
