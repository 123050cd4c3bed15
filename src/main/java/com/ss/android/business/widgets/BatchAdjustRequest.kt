package com.ss.android.business.widgets

/**
 * Screen positions in one state of MainFragmentTabWidget: the x of the selected background and of
 * both tab icons, the widget's width and the background's width.
 */
data class BatchAdjustRequest(
    val bgX: Int,
    val searchIconX: Int,
    val takePhotoIconX: Int,
    val width: Int,
    val bgWidth: Int
)
