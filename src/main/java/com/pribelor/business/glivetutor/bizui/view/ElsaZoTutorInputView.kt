/*
 * A chat input bar whose text field switches between a read-only, ellipsized state and an editable
 * state tied to the soft keyboard, with a spacer (binding.spacer) resized to follow the IME
 * height. Tapping the field enables editing and asks KeyboardManager to show the keyboard. The
 * send button submits the trimmed text and dismisses the keyboard. During keyboard animation, the
 * insets animation callbacks size the spacer and fire the shown or hidden callbacks at the end;
 * otherwise onApplyWindowInsets records the IME height and syncs state. isKeyboardShown,
 * keyboardRequested, isAnimating and _imeHeight are shared by all of these paths.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import android.widget.Space
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.bizui.manager.KeyboardManager
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import kotlin.math.max
import kotlin.math.min
import logging.AppLogger
import app.viewbinding.SendBinding

class ElsaZoTutorInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs, 0) {

    internal val binding: SendBinding

    /**
     * Captured once at construction, so editing can be switched off by nulling the field's
     * keyListener and switched back on by restoring this one.
     */
    private val defaultKeyListener: KeyListener?

    companion object

    /**
     * Lazy so it is built on first use, after binding has been assigned in init; the first access
     * is the changeEditStatus(false) call at the end of the setup block.
     */
    internal val keyboardManager: KeyboardManager by lazy {
        KeyboardManager(binding.sendView)
    }

    private var isKeyboardShown = false

    private var isAnimating = false

    var onKeyboardHidden: (() -> Unit)? = null

    var onKeyboardShown: (() -> Unit)? = null

    var onTextSubmit: ((String) -> Unit)? = null

    /**
     * Set when a tap requests the keyboard and cleared by dismissKeyboard; onApplyWindowInsets
     * only syncs state when the reported IME visibility equals this flag.
     */
    internal var keyboardRequested: Boolean = false

    private val imeHeight get() = _imeHeight

    /**
     * Bottom IME inset in pixels from the latest onApplyWindowInsets; it is 0 when no keyboard is
     * present.
     */
    private var _imeHeight = 0

    init {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.ppl_layout_g_live_tutor_input_view, this)
        val viewSpace = view.findViewById<Space>(R.id.bottomSpace)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.bottomSpace)}")
        val viewDivider =
            view.findViewById<View>(R.id.divider) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.divider)}")
        val viewEtInput = view.findViewById<ElsaZoTutorSendView>(R.id.etInput)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.etInput)}")
        val viewInputBackground = view.findViewById<ConstraintLayout>(R.id.inputBackground)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.inputBackground)}")
        val viewInputContainer = view.findViewById<RoundConstraintLayout>(R.id.inputContainer)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.inputContainer)}")
        val viewViewAction = view.findViewById<ImageView>(R.id.viewAction)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.viewAction)}")

        binding = SendBinding(
                view, viewSpace, viewDivider, viewEtInput,
                viewViewAction
        )

        defaultKeyListener = viewEtInput.keyListener

        // Forced to true so the early-return guard in changeEditStatus does not skip the next
        // call, which then puts the field into its read-only state.
        isKeyboardShown = true
        changeEditStatus(false)
        // 初始化输入框
        viewEtInput.addTextChangedListener(InputTextWatcher(this, viewEtInput))
        viewEtInput.setOnFocusChangeListener(InputFocusListener(this))
        // Ignored while the IME is already up. Editing is enabled before the keyboard is
        // requested, so the field is focusable and has its key listener again.
        viewEtInput.setOnClickBlock {
            if (keyboardManager.isImeVisible) {
                return@setOnClickBlock
            }
            changeEditStatus(true)
            KeyboardManager.showKeyboard(keyboardManager)
            keyboardRequested = true
        }
        viewEtInput.setOnEditorActionListener(InputEditorActionListener(this))

        // 发送按钮初始化
        viewViewAction.isEnabled = getText().trim().isNotNullOrEmpty()
        viewViewAction.setOnClickBlock {
            // Trimming means whitespace-only input is never submitted. The field is cleared and
            // the keyboard dismissed before the callback runs, and the callback receives the
            // trimmed text.
            getText().trim().let { text ->
                if (text.isNotNullOrEmpty()) {
                    viewEtInput.setText(getString(R.string.g_live_tutor_empty_string))
                    dismissKeyboard()
                    onTextSubmit?.invoke(text)
                }
            }
        }

        val spaceCallbacks = ViewInsetsCallbacks().apply {
            onEnter = {
                AppLogger.log("Insets Animation onPrepare")
                isAnimating = true
            }

            // If the IME is not visible when the animation starts, editing is turned off right
            // away rather than waiting for the end.
            onStart = { _, bounds ->
                AppLogger.log("Insets Animation onStart, isKeyboardShown:${keyboardManager.isImeVisible}")
                if (!keyboardManager.isImeVisible) {
                    changeEditStatus(false)
                }
                if (isKeyboardShown && keyboardManager.isImeVisible) {
                    changeEditStatus(true)
                }
                bounds
            }

            onTransform = { insetsCompat, _ ->
                val targetHeight = if (keyboardManager.isImeVisible.not()) {
                    max(imeHeight, insetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                } else {
                    min(imeHeight, insetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                }
                binding.spacer.updateLayoutParams { height = max(0, targetHeight) }
                insetsCompat
            }

            // Snaps the spacer to the recorded height and clears isAnimating so
            // onApplyWindowInsets resumes syncing. It then reports shown or hidden from the final
            // IME visibility.
            onExit = { anim ->
                anim.typeMask
                AppLogger.log("Insets Animation onEnd, finalIMEHeight: $imeHeight")
                isAnimating = false
                binding.spacer.updateLayoutParams { height = max(0, imeHeight) }
                if (keyboardManager.isImeVisible.not()) {
                    onKeyboardHidden?.invoke()
                } else {
                    onKeyboardShown?.invoke()
                }
            }
        }

        // Registered on this view, so these callbacks receive the insets animations dispatched to
        // it.
        ViewCompat.setWindowInsetsAnimationCallback(
            this, InsetsAnimationCallback(spaceCallbacks)
        )
    }

    /** Whether a touch event falls outside the visible area of this view. */
    private val isOutside: (MotionEvent) -> Boolean = { event ->
        val rect = Rect()
        getGlobalVisibleRect(rect)
        val touchInside = rect.contains(event.rawX.toInt(), event.rawY.toInt())
        touchInside.not()
    }

    internal fun getText(): String {
        // Returns an empty string when the field has no editable text.
        return binding.sendView.editableText?.toString() ?: ""
    }

    /**
     * Idempotent: a call with the current state returns at once. Turning editing off makes the
     * field non-focusable and non-clickable, ellipsizes it at the end and removes its key listener
     * so it cannot take typing. It also clears focus and hides the IME through the window's decor
     * token.
     */
    internal fun changeEditStatus(shown: Boolean) {
        AppLogger.log("changeEditStatus: isKeyboardShown=$shown keyListener=$defaultKeyListener")

        if (isKeyboardShown == shown) {
            return
        }
        isKeyboardShown = shown
        binding.sendView.run {
            isFocusable = shown
            isClickable = shown
            isFocusableInTouchMode = shown
            ellipsize = if (shown) null else TextUtils.TruncateAt.END
            defaultKeyListener?.let {
                keyListener = if (shown) it else null
            }
        }
        if (!shown) {
            // Drop focus and hide the soft keyboard from the window
            keyboardManager.run {
                editText.clearFocus()
                if (isImeVisible && findWindow() != null) {
                    findWindow()?.let { window ->
                        inputMethodManager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the IME is not visible, so keyboardRequested and the edit state are kept
     * as they are. The IME is hidden through both InputMethodManager and the insets controller,
     * but only when the edit text holds focus. After that, editing is turned off and the request
     * flag is cleared.
     */
    internal fun dismissKeyboard() {
        if (keyboardManager.isImeVisible) {
            // Hide the soft keyboard from the focused view and through the insets controller
            keyboardManager.run {
                if (isImeVisible && findWindow() != null) {
                    editText.findFocus()?.let { focused ->
                        inputMethodManager?.hideSoftInputFromWindow(focused.windowToken, 0)
                        findWindow()?.let { window ->
                            ViewCompat.getWindowInsetsController(window.decorView)
                                ?.hide(WindowInsetsCompat.Type.ime())
                        }
                    }
                }
            }
            changeEditStatus(false)
            keyboardRequested = false
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Recorded on every pass, including during animations, because the animation callbacks
        // read it.
        _imeHeight = WindowInsetsCompat.toWindowInsetsCompat(insets)
            .getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Skipped while an insets animation runs, since the callbacks size the spacer then, and
        // skipped while editing is off.
        if (isKeyboardShown && !isAnimating) {
            val keyboardVisible =
                WindowInsetsCompat.toWindowInsetsCompat(insets).isVisible(WindowInsetsCompat.Type.ime())
            // Mismatches between the reported visibility and the request flag are ignored.
            // Example: if the keyboard is requested and the IME is visible, the spacer takes
            // imeHeight. If it is neither requested nor visible, editing is turned off first.
            if (keyboardVisible == keyboardRequested) {
                if (keyboardVisible != isKeyboardShown) {
                    changeEditStatus(keyboardVisible)
                }
                binding.spacer.updateLayoutParams { height = max(0, imeHeight) }
            }
        }
        return super.onApplyWindowInsets(insets)
    }
}
