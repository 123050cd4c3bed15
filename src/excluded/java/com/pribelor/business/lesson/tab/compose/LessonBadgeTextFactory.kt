/*
 * Builds a badge label as a GTextView with bold P2 text in white on the lesson badge background,
 * centered in both directions.
 */
package com.pribelor.business.lesson.tab.compose

import android.content.Context
import android.view.Gravity

import androidx.core.content.ContextCompat

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R

object LessonBadgeTextFactory {
    operator fun invoke(context: Context): GTextView = GTextView(context).apply {
        setTextStyle(TextStyle.P2_bold)
        setTextColor(ContextCompat.getColor(context, R.color.ui_standard_color_white))
        setBackgroundResource(R.drawable.lesson_bg_badge)
        // Without the extra font padding, the text does not sit low inside the short badge.
        includeFontPadding = false
        gravity = Gravity.CENTER
    }
}
