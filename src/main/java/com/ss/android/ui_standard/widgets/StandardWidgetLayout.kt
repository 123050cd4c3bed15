package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The plain container that the standard widgets (such as the music page's chat toast) build on. */
open class StandardWidgetLayout(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attributeSet, defStyleAttr)
