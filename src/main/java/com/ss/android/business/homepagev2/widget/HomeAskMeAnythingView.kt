/*
 * A home-page ask entry built from an inflated layout that switches between three presentation
 * modes. setPresentationMode sets visibility, minimum height, clickability and how editable the
 * EditText is for each mode. applyInputLayout re-applies the input row's constraints and the send
 * button's enabled state and icon. dismissInput and onImeHeightChanged shift the view up by the
 * keyboard height only in LEGACY_INPUT and reset the offset otherwise. onWindowVisibilityChanged
 * clears the input once when a reset is pending and the window stops being visible.
 */
package com.ss.android.business.homepagev2.widget

import android.content.Context
import android.text.InputFilter
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.CompactEntryView
import com.pribelor.common.business.chatinput.view.FadeGradientDrawable
import listeners.ActionHandler
import listeners.CardDisplayType
import listeners.InputFocusChangeListener
import listeners.InputTouchListener
import listeners.ViewClickListener

internal class HomeAskMeAnythingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_MODE,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class PresentationMode {
        LEGACY_INPUT,
        STATIC_ENTRY,
        COMMON_STATIC_ENTRY,
    }

    val inputEditText: EditText
    val sendButton: ImageView
    val inputContainer: ConstraintLayout
    val staticEntryView: CompactEntryView
    val bgFade: View
    val placeholderHint: CharSequence
    val defaultKeyListener: KeyListener?

    var onEntryClickListener: (() -> Unit)? = null
    var onSendClickListener: ((String) -> Unit)? = null
    var onInputFocusListener: (() -> Unit)? = null
    /**
     * Starts as null so the setPresentationMode call in init is not skipped by the same-mode
     * check.
     */
    private var presentationMode: PresentationMode? = null
    /**
     * Last keyboard state seen by onImeHeightChanged; both static modes force it back to false.
     */
    var keyboardShown = false
    /**
     * When true, the next time the window stops being visible the input is cleared and this flag
     * returns to false.
     */
    var pendingReset = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_home_ask_me_anything, this, true)

        val sparkleView: ImageView = findViewById(R.id.iv_sparkle)
        inputEditText = findViewById(R.id.et_input)
        sendButton = findViewById(R.id.btn_send)
        inputContainer = findViewById(R.id.input_container)
        staticEntryView = findViewById(R.id.common_static_entry)
        bgFade = findViewById(R.id.bg_fade)

        // The layout's hint and key listener are captured once so that modes which null or replace
        // them can restore the originals later.
        placeholderHint = inputEditText.hint ?: ""
        defaultKeyListener = inputEditText.keyListener

        bgFade.background = FadeGradientDrawable()
        staticEntryView.setLeadingIcon(R.drawable.ic_home_ask_sparkle)
        staticEntryView.setTrailingActionVisible(false)
        staticEntryView.setPlaceholder(placeholderHint)

        // Caps typed or pasted text at 2000 characters.
        inputEditText.filters = arrayOf(InputFilter.LengthFilter(2000))

        val clickListener = ViewClickListener(this)
        setOnClickListener(clickListener)
        inputContainer.setOnClickListener(clickListener)
        staticEntryView.setOnClickListener(clickListener)
        sparkleView.setOnClickListener(clickListener)
        inputEditText.setOnClickListener(clickListener)
        inputEditText.setOnTouchListener(InputTouchListener(this))
        inputEditText.setOnFocusChangeListener(InputFocusChangeListener(this))
        inputEditText.addTextChangedListener(ActionHandler(this))
        sendButton.setOnClickListener(CardDisplayType(this))
        // The view starts as a non-editable entry until a caller switches it to LEGACY_INPUT.
        setPresentationMode(PresentationMode.STATIC_ENTRY)
    }

    fun setPresentationMode(mode: PresentationMode) {
        // Re-applying the current mode is a no-op, so repeated calls don't clear text or reset
        // focus.
        if (presentationMode == mode) return
        presentationMode = mode
        when (mode) {
            PresentationMode.LEGACY_INPUT -> {
                minimumHeight = resources.getDimensionPixelSize(R.dimen.photosearch_home_ask_container_min_height)
                staticEntryView.visibility = View.GONE
                inputContainer.visibility = View.VISIBLE
                isClickable = false
                inputEditText.keyListener = defaultKeyListener
                inputEditText.isFocusable = true
                inputEditText.isFocusableInTouchMode = true
                // The cursor shows only if the field already has focus when switching into this
                // mode.
                inputEditText.isCursorVisible = inputEditText.hasFocus()
                inputEditText.isLongClickable = true
                inputEditText.setTextIsSelectable(true)
                inputEditText.hint = placeholderHint
                applyInputLayout(inputEditText.hasFocus())
            }

            // The legacy input row stays visible but the EditText is made inert (no key listener,
            // not focusable, text cleared), so taps reach the click listeners instead of opening
            // the keyboard.
            PresentationMode.STATIC_ENTRY -> {
                minimumHeight = resources.getDimensionPixelSize(R.dimen.photosearch_home_ask_container_min_height)
                staticEntryView.visibility = View.GONE
                inputContainer.visibility = View.VISIBLE
                dismissInput()
                isClickable = true
                keyboardShown = false
                translationY = 0f
                inputEditText.keyListener = null
                inputEditText.isCursorVisible = false
                inputEditText.isLongClickable = false
                inputEditText.setTextIsSelectable(false)
                inputEditText.isFocusable = false
                inputEditText.isFocusableInTouchMode = false
                inputEditText.clearFocus()
                inputEditText.setText("")
                inputEditText.hint = placeholderHint
                sendButton.visibility = View.GONE
                applyInputLayout(false)
            }

            // Hides the input row, shows the compact entry and drops the minimum height to 0 so
            // the view wraps the compact entry.
            PresentationMode.COMMON_STATIC_ENTRY -> {
                dismissInput()
                isClickable = true
                keyboardShown = false
                translationY = 0f
                minimumHeight = 0
                inputContainer.visibility = View.GONE
                staticEntryView.visibility = View.VISIBLE
                inputEditText.setText("")
                sendButton.visibility = View.GONE
            }
        }
    }

    fun applyInputLayout(hasFocus: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(inputContainer)

        // Sides: 6 = start, 7 = end.
        val isLegacyInput = presentationMode == PresentationMode.LEGACY_INPUT && hasFocus
        if (isLegacyInput) {
            constraintSet.setVisibility(R.id.iv_sparkle, View.GONE)
            constraintSet.setVisibility(R.id.btn_send, View.VISIBLE)
            constraintSet.connect(R.id.et_input, 6, ConstraintSet.PARENT_ID, 6)
            constraintSet.setMargin(R.id.et_input, 6, 0)
        } else {
            constraintSet.setVisibility(R.id.iv_sparkle, View.VISIBLE)
            constraintSet.setVisibility(R.id.btn_send, View.GONE)
            constraintSet.connect(R.id.et_input, 6, R.id.iv_sparkle, 7)
            // 8dp converted to pixels and truncated, e.g. density 2.625 gives 21.0, which becomes
            // 21 px.
            constraintSet.setMargin(R.id.et_input, 6, (8 * resources.displayMetrics.density).toInt())
        }
        // The end side is the same in both branches: the input always ends 8dp before the send
        // button.
        constraintSet.connect(R.id.et_input, 7, R.id.btn_send, 6)
        constraintSet.setMargin(R.id.et_input, 7, (8 * resources.displayMetrics.density).toInt())

        constraintSet.applyTo(inputContainer)

        // Whitespace-only text counts as blank, so the send button stays disabled with the
        // inactive icon.
        val hasText = !inputEditText.text.isNullOrBlank()
        sendButton.isEnabled = hasText
        sendButton.setImageResource(
            if (hasText) R.drawable.ic_home_ask_send_active
            else R.drawable.ic_home_ask_send_inactive
        )
    }

    fun dismissInput() {
        // Returns early when there is nothing to undo, meaning no focus and no offset.
        if (!inputEditText.hasFocus() && translationY == 0f) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
        inputEditText.clearFocus()
        translationY = 0f
    }

    fun onImeHeightChanged(imeHeight: Int) {
        // Outside LEGACY_INPUT the view never follows the keyboard and always sits at offset 0.
        if (presentationMode != PresentationMode.LEGACY_INPUT) {
            translationY = 0f
            return
        }
        val shown = imeHeight > 0
        // A keyboard that was shown and now reports height 0 has closed, so focus is dropped with
        // it.
        if (keyboardShown && !shown) inputEditText.clearFocus()
        keyboardShown = shown
        // Lifts the view by the keyboard height, e.g. imeHeight 840 gives translationY -840f, and
        // 0 puts it back.
        val nextTranslationY = if (shown) -imeHeight.toFloat() else 0f
        if (translationY != nextTranslationY) translationY = nextTranslationY
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Acts only when the window becomes INVISIBLE or GONE with a reset pending, and clears the
        // flag first so the reset runs once.
        if (visibility == View.VISIBLE || !pendingReset) return
        pendingReset = false
        inputEditText.setText("")
        inputEditText.hint = placeholderHint
        inputEditText.clearFocus()
        inputEditText.isCursorVisible = false
        applyInputLayout(false)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
