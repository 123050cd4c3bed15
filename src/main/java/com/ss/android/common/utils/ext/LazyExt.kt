package com.ss.android.common.utils.ext

import android.view.View
import ui.click.setOnClickBlock

/** A lazy value made on first read, on the thread that reads it (views: the main thread). */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** A click listener that drops repeated taps within 500 ms, as [setOnClickBlock]. */
fun View.throttleClick(block: (View) -> Unit) = setOnClickBlock(block)
