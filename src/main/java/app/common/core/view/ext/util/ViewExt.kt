package app.common.core.view.ext.util

import android.view.View

fun View.goneView() {
    visibility = View.GONE
}

fun View.visibleView() {
    visibility = View.VISIBLE
}

fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)
