/*
 * Pairs a layout listener with a scroll listener so both travel together.
 */
package com.ss.android.common.utility.utils

internal data class WatchListeners(
    val layoutListener: ViewReadyGlobalLayoutListener,
    val onScrollChangedListener: ViewReadyScrollListener,
)
