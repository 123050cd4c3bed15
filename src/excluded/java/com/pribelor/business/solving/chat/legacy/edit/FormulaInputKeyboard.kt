/*
 * Hosts a formula keyboard with a switch bar, a show/hide toggle and two cursor-arrow buttons, all
 * inflated from one layout. Nothing is wired to an input until bindAnswerInputView is called. That
 * call connects the keyboard view to the answer input's input connection and keeps the input for
 * collapseKeyboard. It also installs press-and-hold handlers on the arrows that send left/right
 * key codes, and expands the panel. The arrows start disabled and are re-enabled only by the
 * input's cursor-boundary callback, which also halts any running repeat; the visibility of the
 * keyboard container is the only record of the expanded state.
 */
package com.pribelor.business.solving.chat.legacy.edit

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.keyboard.FormulaKeyboardView
import com.bytedance.em.lib.answer.keyboard.switchtab.SwitchBar
import com.pribelor.business.solving.R
import com.pribelor.common.gesture.LongPressRepeatHandler
import com.pribelor.common.ui.ViewUtils

class FormulaInputKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    // 点击键盘切换按钮的回调
    var inputKeyboardStatusChange: (Boolean) -> Unit = {}

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.flutter_chat_edit_formula_input_keyboard, this)
        // 初始化切换栏和键盘视图
        val mSwitchBar = view.findViewById<SwitchBar>(R.id.switch_bar)
        val mKeyboardView = view.findViewById<FormulaKeyboardView>(R.id.keyboard_view)
        mSwitchBar.bindKeyboardView(mKeyboardView)
        val mIvMovePre = view.findViewById<ImageView>(R.id.iv_move_pre)
        // Both arrows stay disabled until the cursor-boundary callback reports that the cursor can
        // move.
        mIvMovePre.isEnabled = false
        val mIvMoveNext = view.findViewById<ImageView>(R.id.iv_move_next)
        mIvMoveNext.isEnabled = false
        //自定义键盘显示和隐藏
        view.findViewById<TextView>(R.id.iv_formula_keyboard_status).setOnClickListener {
            toggleKeyboard()
        }
    }

    // 获取键盘是否展开
    var keyboardIsShowIng: Boolean
        get() = findViewById<LinearLayout>(R.id.ll_keyboard).visibility == VISIBLE
        set(value) {}

    // 收起键盘，返回收起前键盘是否展开
    fun collapseKeyboard(): Boolean {
        val oldKeyboardShowing = keyboardIsShowIng
        findViewById<LinearLayout>(R.id.ll_keyboard).visibility = GONE
        ViewUtils.setTextDrawables(findViewById<TextView>(R.id.iv_formula_keyboard_status), R.drawable.formula_input_keyboard_open)
        answerInputView?.setEditable(false)
        //切换左右光标是否生效
        findViewById<ImageView>(R.id.iv_move_pre).isEnabled = false
        findViewById<ImageView>(R.id.iv_move_next).isEnabled = false
        return oldKeyboardShowing
    }

    // 展开键盘
    fun expandKeyboard()  {
        ViewUtils.setTextDrawables(findViewById<TextView>(R.id.iv_formula_keyboard_status), R.drawable.formula_input_keyboard_close)
        findViewById<LinearLayout>(R.id.ll_keyboard).visibility = VISIBLE
    }

    //展开或收起键盘
    fun toggleKeyboard() {
        if (!keyboardIsShowIng) {
            expandKeyboard()
        } else {
            collapseKeyboard()
        }
        // The state is re-read after the switch, so listeners get the new state: true right after
        // expanding, false after collapsing.
        inputKeyboardStatusChange?.invoke(keyboardIsShowIng)
    }

    private val gestureHandler = LongPressRepeatHandler()
    private var answerInputView: AnswerInputView? = null

    //绑定 AnswerInputView
    fun bindAnswerInputView(answerInputView: AnswerInputView) {
        // Key presses from the formula keyboard go through the input connection that the answer
        // input creates, which is requested with a null EditorInfo.
        findViewById<FormulaKeyboardView>(R.id.keyboard_view).setInputConnection(answerInputView.onCreateInputConnection(null))
        findViewById<FormulaKeyboardView>(R.id.keyboard_view).setUserKeyHandler(FormulaUserKeyHandler())
        // Kept so that collapseKeyboard can turn editing off; before binding, that call touches no
        // input.
        this.answerInputView = answerInputView
        findViewById<SwitchBar>(R.id.switch_bar).bindInputView(answerInputView)
        //切换左右光标是否生效
        findViewById<ImageView>(R.id.iv_move_pre).isEnabled = false
        findViewById<ImageView>(R.id.iv_move_next).isEnabled = false
        // 处理左-右边按钮的点击事件
        setRepeatTouchListener(
            findViewById(R.id.iv_move_pre),
            {
                answerInputView.sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT)
            }
        )
        setRepeatTouchListener(
            findViewById(R.id.iv_move_next),
            {
                answerInputView.sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT)
            }
        )
        //监听光标边界回调
        answerInputView.setOnCursorHitBoundaryCallback { reachStart, reachEnd ->
            findViewById<ImageView>(R.id.iv_move_pre).isEnabled = !reachStart
            findViewById<ImageView>(R.id.iv_move_next).isEnabled = !reachEnd
            if (reachStart || reachEnd) {
                gestureHandler.stop()
            }
        }
        // 绑定时默认展开板
        expandKeyboard()
    }

    //添加点击事件
    fun setRepeatTouchListener(view: View, callback: () -> Unit) {
        // Holding past 500 ms hands control to the repeat handler, and on release the handler's
        // repeatCount tells a tap from a hold.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    gestureHandler.action = callback
                    gestureHandler.isStopped = false
                    // The handler is posted as its own runnable. repeatCount is cleared after
                    // posting, which still takes effect first because the post runs no earlier
                    // than 500 ms later.
                    gestureHandler.postAtTime(gestureHandler, SystemClock.uptimeMillis() + 500)
                    gestureHandler.repeatCount = 0
                }
                MotionEvent.ACTION_UP -> {
                    // A tap moves the cursor once on release. Release after a long hold adds no
                    // step beyond the repeats.
                    if (gestureHandler.repeatCount == 0) {
                        callback()
                    }
                    gestureHandler.stop()
                }
                MotionEvent.ACTION_CANCEL -> {
                    gestureHandler.stop()
                }
            }
            // Returning true consumes every touch, so the arrow views get no default click
            // handling.
            true
        }
    }
}
