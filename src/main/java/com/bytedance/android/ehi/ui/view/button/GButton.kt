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
