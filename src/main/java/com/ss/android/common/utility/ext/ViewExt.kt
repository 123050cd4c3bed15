package com.ss.android.common.utility.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ss.android.common.utility.context.BaseApplication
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

/** Puts the text on the clipboard as plain text. */
fun String.copyText() {
    val clipboard = BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("", this))
}
