/*
 * Check box built on GCompoundButton whose only addition is the standard check-box background.
 */
package com.bytedance.android.ehi.ui.view.compoundbutton

import android.content.Context
import android.util.AttributeSet

import com.renvenia.android.h.intelligence.R

import androidx.core.content.ContextCompat

/**
 * Ehi CheckBox. According UI standard
 */
class GCheckBox(
    context: Context, attrs: AttributeSet?
) : GCompoundButton(context, attrs) {

    init {
        // Runs after the superclass constructor, so this drawable replaces any background set
        // through attrs.
        background = ContextCompat.getDrawable(context, R.drawable.ehi_ui_standard_check_box_bg)
    }
}
