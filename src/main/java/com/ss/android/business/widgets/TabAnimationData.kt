package com.ss.android.business.widgets

/**
 * The offsets a switch of MainFragmentTabWidget animates by from one state, and that state's
 * widget and background widths.
 */
data class TabAnimationData(
    val bgTranslateX: Int,
    val searchIconTranslateX: Int,
    val takePhotoIconTranslateX: Int,
    val layoutWidth: Int,
    val bgWidth: Int
)
