package com.pribelor.business.lesson.tab.compose

import android.content.Context
import android.view.Gravity
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle

/**
 * 单行、垂直居中、无内边距的 GTextView。
 */
class LessonTabTextView(
    context: Context,
) : GTextView(context) {

    /**
     * The style last applied through the header label, null until one is.
     */
    var currentTextStyle: TextStyle? = null

    /**
     * With no font padding and no view padding, the height fits one text line.
     */
    init {
        setIncludeFontPadding(false)
        setGravity(Gravity.CENTER_VERTICAL)
        setMaxLines(1)
        setPadding(0, 0, 0, 0)
    }
}
