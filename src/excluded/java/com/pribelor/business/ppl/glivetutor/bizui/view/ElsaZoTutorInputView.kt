/*
 * Keeps a chat-style input bar (a text field, a send button and a bottom spacer) in step with the
 * soft keyboard. The field starts read-only and ellipsized; focusing or tapping it calls
 * showKeyboard, which makes it editable and asks KeyboardManager to open the IME. Insets-animation
 * callbacks resize the spacer frame by frame, switch the edit state when the animation starts, and
 * fire onKeyboardShown or onKeyboardHidden when it ends, while onApplyWindowInsets handles inset
 * changes that arrive outside an animation. The flags imeHeight, isKeyboardShown, isAnimating and
 * isKeyboardRequested are shared by these paths and decide which of them may act. Sending trims
 * the text, clears the field, hides the keyboard and passes the trimmed text to onTextChanged.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.legacy.widget.Space
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.glivetutor.bizui.manager.KeyboardManager
import com.ss.android.common.utility.extension.ToStringExt
import com.ss.android.common.utility.extension.ViewExtensions
import kotlin.math.max
import kotlin.math.min
import logging.Logger
import viewclick.ViewClickHelper

class ElsaZoTutorInputView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    // 键盘高度（无键盘时均为0）
    private var imeHeight: Int = 0

    // 键盘状态
    private var isKeyboardShown: Boolean = false

    // 动画进行中
    private var isAnimating: Boolean = false

    // 是否请求了展示键盘
    private var isKeyboardRequested: Boolean = false

    /**
     * Built on first access, which happens only after inflation; the !! throws if the layout has
     * no etInput view.
     */
    val keyboardManager: KeyboardManager by lazy {
        KeyboardManager(findCachedView<ElsaZoTutorSendView>(R.id.etInput)!!)
    }

    // 用于缓存 View
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        // Floor for the spacer height; every resize goes through max(DEFAULT_HEIGHT, value), so a
        // negative value can never be applied.
        const val DEFAULT_HEIGHT = 0
    }

    /**
     * Called only from the send button, with the trimmed text, and only when that text has
     * content; ordinary edits do not call it.
     */
    var onTextChanged: ((String) -> Unit)? = null
    var onKeyboardHidden: (() -> Unit)? = null
    var onKeyboardShown: (() -> Unit)? = null

    /**
     * Captured at inflation because changeEditStatus swaps the field's keyListener with null to
     * block typing, then restores this one.
     */
    private var savedKeyListener: KeyListener? = null

    init {
        View.inflate(context, R.layout.ppl_layout_g_live_tutor_input_view, this)
        val input: ElsaZoTutorSendView? = findCachedView(R.id.etInput)
        input?.let {
            savedKeyListener = input.keyListener
            // Set to true first so that changeEditStatus(false) gets past its early return and
            // actually applies the read-only state; with the default false the call would do
            // nothing.
            isKeyboardShown = true
            changeEditStatus(false)

            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val trim = s.toString().trim()
                    findCachedView<ImageView>(R.id.viewAction)?.run {
                        // The button is enabled only when the trimmed text has content, so "  "
                        // trims to "" and disables it; the comparison skips redundant setter
                        // calls.
                        if (isEnabled != ToStringExt.hasContent(trim))
                            isEnabled = ToStringExt.hasContent(trim)
                    }
                }
            })
            input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !keyboardManager.isShowing()) {
                    // Re-checks after the focus event has been handled, so a keyboard that opened
                    // in the meantime is not requested twice.
                    post {
                        if (!keyboardManager.isShowing()) {
                            showKeyboard()
                        }
                    }
                }
            }

            ViewClickHelper.setOnClick(input) {
                showKeyboard()
            }

            // Returning true consumes only the Done action; every other action returns false and
            // keeps its default handling.
            input.setOnEditorActionListener { _, actionId, _ ->
                val isClickOutside = actionId == EditorInfo.IME_ACTION_DONE
                if (isClickOutside) {
                    hideKeyboard()
                }
                isClickOutside
            }
        }
        findCachedView<ImageView>(R.id.viewAction)?.run {
            // Sets the initial state from the current text, because the watcher fires only on
            // later edits.
            isEnabled = ToStringExt.hasContent(getInputText().trim())
            ViewClickHelper.setOnClick(this) {
                val trim = getInputText().trim()
                // The text is read before the field is cleared, so onTextChanged receives the
                // content that was typed.
                if (ToStringExt.hasContent(trim)) {
                    findCachedView<ElsaZoTutorSendView>(R.id.etInput)!!
                        .setText(ViewExtensions.getString(R.string.g_live_tutor_empty_string))
                    hideKeyboard()
                    onTextChanged?.invoke(trim)
                }
            }
        }

        InsetsAnimationCallbacks().apply {
            onPrepare {
                Logger.log("Insets Animation onPrepare")
                // While isAnimating is true, onApplyWindowInsets leaves the spacer and the edit
                // state to these callbacks.
                isAnimating = true
            }

            onStart { _, bounds ->
                Logger.log("Insets Animation onStart, isKeyboardShown:${keyboardManager.isShowing()}")
                // When the manager reports no keyboard at animation start, the navigation bars are
                // hidden through the window's insets controller.
                if (!keyboardManager.isShowing()) {
                    // 动画开始时隐藏导航栏
                    keyboardManager.apply {
                        Logger.log("hideNavigationBar")
                        window?.let { window ->
                            val controller = WindowInsetsControllerCompat(window, window.decorView)
                            controller.hide(WindowInsetsCompat.Type.navigationBars())
                            controller.a.d()
                        }
                    }
                }
                // On closing, the field goes back to read-only as soon as the animation starts;
                // changeEditStatus returns early if the state already matches.
                if (keyboardManager.isShowing()) {
                    // 打开键盘时
                    // 如果当前已经正在打开键盘，需要在动画开始后再将键盘状态置为true
                    if (isKeyboardShown && keyboardManager.isShowing()) {
                        changeEditStatus(true)
                    }
                } else {
                    // 关闭键盘时
                    // 需要在动画开始后将键盘状态置为false
                    changeEditStatus(false)
                }

                bounds
            }

            onProgress { insets, _ ->
                val animHeight = if (keyboardManager.isShowing()) {
                    min(imeHeight, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                } else {
                    max(imeHeight, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                }
                findCachedView<Space>(R.id.bottomSpace)?.apply {
                    layoutParams = layoutParams.apply {
                        height = max(DEFAULT_HEIGHT, animHeight)
                    }
                }
                insets
            }

            onEnd {
                it.a.b()
                Logger.log("Insets Animation onEnd, finalIMEHeight: $imeHeight")
                isAnimating = false
                // Snaps the spacer to the settled IME height in case the last progress frame
                // stopped short.
                findCachedView<Space>(R.id.bottomSpace)?.apply {
                    layoutParams = layoutParams.apply {
                        height = max(DEFAULT_HEIGHT, imeHeight)
                    }
                }
                if (!keyboardManager.isShowing()) onKeyboardHidden?.invoke() else onKeyboardShown?.invoke()
            }
        }.also { finalIMECallback ->
            // 监听 insets 变化
            ViewCompat.setWindowInsetsAnimationCallback(this, InsetsListener(finalIMECallback))
        }

        val isOutside: (MotionEvent) -> Boolean = {
            val rect = Rect().apply {
                // getGlobalVisibleRect gives screen coordinates, which match the raw coordinates
                // of the event.
                this@ElsaZoTutorInputView.getGlobalVisibleRect(this)
            }
            !rect.contains(it.rawX.toInt(), it.rawY.toInt())
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Updated on every dispatch, even during an animation, so that onProgress and onEnd read
        // the latest height.
        imeHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (isKeyboardShown && !isAnimating) {
            WindowInsetsCompat.toWindowInsetsCompat(insets).let {
                val isIMEShown = it.isVisible(WindowInsetsCompat.Type.ime())
                // Applied only when IME visibility matches the last request from showKeyboard or
                // hideKeyboard, so an intermediate inset state that contradicts the request is
                // ignored.
                if (isIMEShown == isKeyboardRequested) {
                    if (isIMEShown != isKeyboardShown) {
                        changeEditStatus(isIMEShown)
                    }
                    findCachedView<Space>(R.id.bottomSpace)?.apply {
                        layoutParams = layoutParams.apply {
                            height = max(DEFAULT_HEIGHT, imeHeight)
                        }
                    }
                }
            }
        }
        return super.onApplyWindowInsets(insets)
    }

    /**
     * Switches the field between editable mode and read-only display mode, and is idempotent
     * through the flag check below.
     */
    fun changeEditStatus(isKeyboardShown: Boolean) {
        Logger.log("changeEditStatus: isKeyboardShown=$isKeyboardShown keyListener=${savedKeyListener}")
        if (this.isKeyboardShown == isKeyboardShown) {
            return
        }
        this.isKeyboardShown = isKeyboardShown
        findCachedView<ElsaZoTutorSendView>(R.id.etInput)?.run {
            isFocusable = isKeyboardShown
            isClickable = isKeyboardShown
            isFocusableInTouchMode = isKeyboardShown
            // In read-only mode long text is truncated with an end ellipsis; editing mode shows it
            // untruncated.
            ellipsize = if (isKeyboardShown) null else TextUtils.TruncateAt.END
            // If no listener was captured, keyListener is left as it is in both modes.
            savedKeyListener?.let { keyListener = (if (isKeyboardShown) it else null) }
        }
        // Only the switch to read-only clears focus and hides the IME, and it hides it only when
        // the manager reports it showing and a window exists.
        if (!isKeyboardShown) {
            keyboardManager.apply {
                editText.clearFocus()
                if (isShowing() && window != null) {
                    window?.let { window ->
                        inputMethodManager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the manager reports the keyboard as showing. It hides the IME through
     * both the input method manager and the insets controller, then clears isKeyboardRequested so
     * that onApplyWindowInsets will accept the hidden state.
     */
    fun hideKeyboard() {
        findCachedView<ElsaZoTutorSendView>(R.id.etInput)?.let {
            if (keyboardManager.isShowing()) {
                keyboardManager.apply {
                    if (isShowing() && window != null) {
                        // If nothing inside editText has focus, no hide call is made, but
                        // changeEditStatus(false) below still runs.
                        editText.findFocus()?.let { focused ->
                            inputMethodManager?.hideSoftInputFromWindow(focused.windowToken, 0)
                            window?.let { window ->
                                ViewCompat.getWindowInsetsController(window.decorView)
                                    ?.hide(WindowInsetsCompat.Type.ime())
                            }
                        }
                    }
                }
                changeEditStatus(false)
                isKeyboardRequested = false
            }
        }
    }

    // 自定义方法封装了 findViewById，确保每个 View 只查找一次
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        // Only non-null results are cached, so a missing id is looked up again on each call. The
        // unchecked cast fails only where the caller uses the result as the wrong type.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }

    fun getInputText(): String {
        val input = findCachedView<ElsaZoTutorSendView>(R.id.etInput)
        // Returns an empty string when the view or its editable text is missing.
        return input?.editableText?.toString() ?: ""
    }

    /**
     * Makes the field editable before requesting the keyboard so that it can take focus, then
     * records the request for onApplyWindowInsets. Does nothing when the keyboard is already
     * showing.
     */
    fun showKeyboard() {
        findCachedView<ElsaZoTutorSendView>(R.id.etInput)?.let {
            if (!keyboardManager.isShowing()) {
                changeEditStatus(true)
                keyboardManager.show()
                isKeyboardRequested = true
            }
        }
    }
}
