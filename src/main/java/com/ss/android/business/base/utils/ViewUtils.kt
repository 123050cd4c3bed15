package com.ss.android.business.base.utils

import android.view.View
import android.widget.TextView
import com.ss.android.common.utility.extension.runOnMainThread

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Puts the drawable at the text's start. */
fun TextView.setDrawables(drawableRes: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)

fun runOnMain(task: () -> Unit) = runOnMainThread(task)
