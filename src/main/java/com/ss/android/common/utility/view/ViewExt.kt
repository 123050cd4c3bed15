package com.ss.android.common.utility.view

import android.view.View
import com.ss.android.common.utility.extension.hide as hideView
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show as showView
import ui.click.setOnClickBlock

// The callers' names in this package for the view helpers of `utility.extension` and `ui.click`.

fun View?.show() = showView()

/** VISIBLE when [visible] holds, GONE otherwise. */
fun View?.show(visible: Boolean) = setVisible(visible)

fun View?.hide() = hideView()

fun View?.gone() = hideView()

fun View.click(block: (View) -> Unit) = setOnClickBlock(block)
