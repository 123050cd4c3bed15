package com.bytedance.android.ehi.ui.view.button

import android.content.Context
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
) : GButtonBase(context, attrs, defStyleAttr)
