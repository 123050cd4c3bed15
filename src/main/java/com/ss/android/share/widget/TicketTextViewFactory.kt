/*
 * Builds the views that ProfileShareContent's hint TextSwitcher swaps between. setFactory calls
 * makeView once per child, giving two centered views with white P1 regular text.
 */
package com.ss.android.share.widget

import android.view.Gravity
import android.view.View
import android.widget.ViewSwitcher

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R

class TicketTextViewFactory(private val content: ProfileShareContent) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        return GTextView(content.context).apply {
            gravity = Gravity.CENTER
            setTextStyle(TextStyle.P1_regular)
            setTextColor(content.resources.getColor(R.color.ui_standard_color_white))
        }
    }
}
