package com.bytedance.android.ehi.ui.view.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * The design system's button: text with an optional icon on a background with normal, pressed and
 * disabled states, all read from the ehi_ui_button attributes or a text style (see
 * [GButtonBase]).
 */
open class GButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GButtonBase(context, attrs, defStyleAttr) {

    /** What the button shows, set through [setContent]. */
    sealed class Content {
        /** The icon before the text, [padding] pixels apart; a null icon leaves the text alone. */
        class IconWithText(val padding: Int, val icon: Drawable?, val text: CharSequence) : Content()
    }

    /**
     * What the button is: [Text] is a tappable label; [Custom] is a button of [Custom.height]
     * pixels that takes no taps, whose look its two set-ups give (the shared one, then this
     * button's own), with [Custom.padding] pixels around its content.
     */
    sealed class ButtonState {
        class Text(val text: CharSequence) : ButtonState()
        class Custom(val height: Int, val staticSetup: (GButton) -> Unit, val setup: (GButton) -> Unit, val padding: Int) : ButtonState()
    }

    fun setState(state: ButtonState) {
        when (state) {
            is ButtonState.Text -> {
                isEnabled = true
                setContent(Content.IconWithText(0, null, state.text))
            }
            is ButtonState.Custom -> {
                isEnabled = false
                minimumHeight = state.height
                setPadding(state.padding, state.padding, state.padding, state.padding)
                state.staticSetup(this)
                state.setup(this)
            }
        }
    }

    fun setContent(content: Content) {
        when (content) {
            is Content.IconWithText -> {
                mTextDrawable = content.icon
                mTextDrawablePadding = content.padding
                mTextDrawableSide = 0
                mButtonText = content.text
            }
        }
        updateText()
    }
}
