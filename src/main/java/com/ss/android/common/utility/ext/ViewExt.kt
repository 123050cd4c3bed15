package com.ss.android.common.utility.ext

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ss.android.common.utility.extension.getColor as colorOf
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.hide as hideView
import com.ss.android.common.utility.extension.show as showView
import ui.click.setOnClickBlock

// The callers' names in this package for the helpers of `utility.extension` and `ui.click`.

fun View?.show() = showView()

fun View?.hide() = hideView()

fun View.setClickListener(block: (View) -> Unit) = setOnClickBlock(block)

fun @receiver:ColorRes Int.getColor(): Int = colorOf(this)

fun @receiver:StringRes Int.getStringOrEmpty(vararg formatArgs: Any?): String = getString(this, *formatArgs)
