package com.ss.android.common.ext

import android.view.View
import com.ss.android.common.utility.extension.hide as hideView
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show as showView
import ui.click.setOnClickBlock

// The callers' names in this package for the view helpers of `utility.extension` and `ui.click`.

fun View?.show() = showView()

fun View?.hide() = hideView()

fun View?.showIf(visible: Boolean) = setVisible(visible)

fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

/** A click listener that drops repeated taps within 500 ms, as [setOnClickBlock]. */
fun View.onClick(block: (View) -> Unit) = setOnClickBlock(block)
